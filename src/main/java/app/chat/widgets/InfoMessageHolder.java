/*
 * Holds the single text view of an informational chat row, looked up once in the constructor and
 * given the regular typeface.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;

import app.chat3.UiUtils;

public final class InfoMessageHolder extends RecyclerView.ViewHolder {
    public final TextView infoText;

    public InfoMessageHolder(View view) {
        super(view);
        this.infoText = (TextView) view.findViewById(R.id.siq_info_msg);
        this.infoText.setTypeface(UiUtils.regularTypeface);
    }
}
