/*
 * Wires a dialog's controls at the moment it is shown. The switch updates a shared
 * notify-submitter flag, the positive button runs the network-checked action through
 * InternetCheckClickListener, and the negative button gets an ActionClickListener of kind 2. Doing
 * this in onShow lets both button listeners capture the DialogInterface that was actually shown.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import app.expense.attachments.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import views.textViewUtils.RobotoRegularEditText;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseRecordExpense activity;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final RobotoRegularEditText reasonInput;
    /**
     * Shared mutable flag. The switch listener writes it and the positive-button listener reads it
     * on click, so the value in effect at click time is used.
     */
    public final Ref.BooleanRef notifySubmitter;
    public final SwitchCompat switchView;

    public DialogShowListener(SwitchCompat switchView, AppCompatButton positiveButton, AppCompatButton negativeButton, Ref.BooleanRef notifySubmitter, BaseRecordExpense activity, RobotoRegularEditText reasonInput) {
        this.switchView = switchView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.notifySubmitter = notifySubmitter;
        this.activity = activity;
        this.reasonInput = reasonInput;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        CompoundButton compoundButton = this.switchView;
        View view = this.positiveButton;
        View view2 = this.negativeButton;
        Ref.BooleanRef notifySubmitter = this.notifySubmitter;
        BaseRecordExpense baseRecordExpense = this.activity;
        Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        RobotoRegularEditText robotoRegularEditText = this.reasonInput;
        // The switch's listener replaces any earlier one and only updates the flag.
        compoundButton.setOnCheckedChangeListener(new NotifySubmitterListener(notifySubmitter));
        // The same BooleanRef object goes to this listener and the switch listener, which is what
        // links the switch state to the action request.
        view.setOnClickListener(new InternetCheckClickListener(baseRecordExpense, dialogInterface, robotoRegularEditText, notifySubmitter));
        view2.setOnClickListener(new ActionClickListener(2, dialogInterface));
    }
}
