/*
 * Binds a LinearLayout row with one checkbox and publishes that checkbox and the row under several
 * names. bind requires the checkbox and throws naming its id when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalExpenseBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayout rootLayout;

    // The views the expense form reads under these names.
    public final LinearLayout personalLayout;
    public final AppCompatCheckBox switchView;
    public final AppCompatCheckBox toggle;
    public final AppCompatCheckBox tagCheck;
    public final LinearLayout tagRow;
    public final LinearLayout layout;
    /**
     * personalLayout, tagRow and layout all alias rootLayout, and switchView, toggle and tagCheck
     * all alias checkBox, so a change made through any name acts on the same view; the fields are
     * final, so the aliases never diverge.
     */
    public PersonalExpenseBinding(@NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout rootLayout) {
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.personalLayout = this.rootLayout;
        this.switchView = this.checkBox;
        this.toggle = this.checkBox;
        this.tagCheck = this.checkBox;
        this.tagRow = this.rootLayout;
        this.layout = this.rootLayout;
    }

    @NonNull
    public static PersonalExpenseBinding bind(@NonNull View view) {
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox)ViewBindings.findChildViewById(view, R.id.personal_expense_checkbox);
        // The root is cast to LinearLayout only after the checkbox is found.
        if (appCompatCheckBox != null)
            return new PersonalExpenseBinding(appCompatCheckBox, (LinearLayout)view);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.personal_expense_checkbox)));
    }
}
