/*
 * Handles a tap on a department row. It records the department on the form fragment, shows its
 * name in the form's name view, collapses the picker and dismisses the bottom sheet, all reached
 * through the adapter's listener holder.
 */
package app.chat.messages;

import android.view.View;

import app.chat.ChatUtils;
import app.chat4.Operator;

import com.zoho.livechat.android.ui.fragments.DepartmentSheetClickListener;
import com.zoho.livechat.android.ui.fragments.FormFragment;

public final class DepartmentClickListener implements View.OnClickListener {
    public final DepartmentAdapter adapter;
    public final Operator department;

    public DepartmentClickListener(DepartmentAdapter adapter, Operator department) {
        this.adapter = adapter;
        this.department = department;
    }

    @Override
    public void onClick(View v) {
        // With no listener holder on the adapter, the tap is ignored.
        if(adapter.listener!=null){
            DepartmentSheetClickListener listener = adapter.listener.owner;
            // The selection is stored before the sheet is dismissed, so the form already holds the
            // department once the sheet closes.
            listener.fragment.selectedDepartment = department;
            FormFragment.DepartmentSelectListener selectListener = listener.listener;
            // Falls back to the raw name when sanitize returns null, the same way the row itself
            // does.
            String name = ChatUtils.sanitize(department.name);
            if (name != null) {
                selectListener.nameView.setText(name);
            } else {
                selectListener.nameView.setText(department.name);
            }
            selectListener.setExpanded(false);
            adapter.listener.sheet.dismiss();
        }
    }
}
