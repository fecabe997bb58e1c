/*
 * Runs one of two view actions on the captured value: scrolling the assistant fragment's scroll
 * view to its end, or moving a spinner's selection back to position 0.
 */
package presenter;

import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zoho.expense.databinding.ZiaAssistantBinding;

public final class ViewActionRunnable
  implements Runnable
{
  public final int key;
  public final Object value;
  
  public ViewActionRunnable(int key, Object value)
  {
    this.key = key;
    this.value = value;
  }
  
  @Override
  public final void run()
  {
    // Key 0 expects a ZiaAssistantFragment; any other key treats the value as a spinner.
    Object target = this.value;
    switch (this.key)
    {
    case 0:
      {
        ZiaAssistantFragment fragment = (ZiaAssistantFragment)target;
        ZiaAssistantBinding binding = fragment.mBinding;
        // 130 is View.FOCUS_DOWN
        binding.scrollView.fullScroll(130);
        return;
      }
    default: 
      {
        // A value of any other type throws ClassCastException here.
        AdapterView customDropdown = (AppCompatSpinner)target;
        customDropdown.setSelection(0);
        return;
      }
    }
  }
}
