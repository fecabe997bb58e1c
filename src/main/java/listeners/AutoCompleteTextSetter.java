/*
 * Runnable that writes a fixed string into an autocomplete text view when run, so the text
 * assignment can be deferred until whoever holds the runnable executes it.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.widget.TextView;

import com.zoho.finance.views.ZFAutocompleteTextview;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCompleteTextSetter implements Runnable {
    public final ZFAutocompleteTextview autoCompleteTextView;
    public final String text;

    public AutoCompleteTextSetter(ZFAutocompleteTextview autoCompleteTextView, String text) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.text = text;
    }

    @Override
    public final void run() {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        TextView textView = this.autoCompleteTextView;
        // Throws a Kotlin null-check exception if the view is null, before any text is set.
        Intrinsics.checkNotNullParameter(textView, "$autoCompleteTextView");
        textView.setText(this.text);
    }
}
