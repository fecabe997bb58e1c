/*
 * Builds the app's custom alert dialogs from inflated layouts. Each entry point inflates a warning
 * layout, sets its title and tints a button with the theme colour, then hands the view to
 * createDialog$default. That method wires the button texts, listeners, row visibility, warning
 * icon and message. The $default methods take a bitmask whose bits replace optional arguments with
 * false, an empty string or null, so callers pass fixed masks. The short overloads at the end
 * forward to these builders. Dialogs are returned unshown, except the progress dialog.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import compat.ContextHelper;

import advancepayment.details.DialogActionListener;

import app.listeners.ExpenseClickListener;

import runtime.NullChecks;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class DialogHelper {
    /**
     * The class keeps no fields beyond this shared object; INSTANCE refers to the same object, and
     * it is passed as the first argument to createDialog$default.
     */
    public static final DialogHelper instance = new DialogHelper();
    public static final DialogHelper INSTANCE = instance;

    // Each bit set in defaults replaces the matching optional argument with its default value.
    public static AlertDialog createDialog$default(DialogHelper dialogHelper, Context context, View view, boolean singleButton, boolean ternaryButton, boolean warningIcon, String message, String primaryText, String secondaryText, String ternaryText, View.OnClickListener primaryListener, View.OnClickListener secondaryListener, View.OnClickListener ternaryListener, int defaults) {
        // Bits 4, 8 and 16 clear single-button mode, the ternary row and the warning icon; 64, 128
        // and 256 blank the three texts; 1024 and 2048 drop the secondary and ternary listeners.
        // For example, 3464 = 2048+1024+256+128+8 defaults all secondary and ternary values, while
        // single-button mode and the icon pass through. The primary listener has no bit.
        boolean showSingleButton = (defaults & 4) != 0 ? false : singleButton;
        boolean showTernaryButton = (defaults & 8) != 0 ? false : ternaryButton;
        boolean showWarningIcon = (defaults & 16) != 0 ? false : warningIcon;
        String primaryButtonText = (defaults & 64) != 0 ? "" : primaryText;
        String secondaryButtonText = (defaults & 128) != 0 ? "" : secondaryText;
        String ternaryButtonText = (defaults & 256) != 0 ? "" : ternaryText;
        View.OnClickListener secondaryClickListener = (defaults & 1024) != 0 ? null : secondaryListener;
        View.OnClickListener ternaryClickListener = (defaults & 2048) != 0 ? null : ternaryListener;
        // The dialog is created but not shown; callers call show() themselves.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        // A fully transparent background inset 50 pixels on each side, so the inflated view's own
        // styling shows with a margin around it.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 50);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(insetDrawable);
        }
        // 0 is View.VISIBLE; the icon is never hidden here, so when the flag is off its visibility
        // comes from the layout.
        if (showWarningIcon) {
            ((ImageView) view.findViewById(R.id.warning_icon)).setVisibility(0);
        }
        TextView primaryButton = (TextView) view.findViewById(R.id.primary_button);
        TextView secondaryButton = (TextView) view.findViewById(R.id.secondary_button);
        // Single-button mode shows the one-button row and sets the two-button row to View.GONE
        // (8). The primary and secondary button views looked up above are left untouched in this
        // branch.
        if (showSingleButton) {
            ((LinearLayout) view.findViewById(R.id.single_button_layout)).setVisibility(0);
            ((LinearLayout) view.findViewById(R.id.double_button_layout)).setVisibility(8);
            // An empty or defaulted primary text keeps whatever label the layout gives the single
            // button.
            if (!TextUtils.isEmpty(primaryButtonText)) {
                ((TextView) view.findViewById(R.id.single_button)).setText(primaryButtonText);
            }
            ((TextView) view.findViewById(R.id.single_button)).setOnClickListener(primaryListener);
            // With no primary listener, the single button gets a fallback listener bound to this
            // dialog, replacing the null set just above.
            if (primaryListener == null) {
                ((TextView) view.findViewById(R.id.single_button)).setOnClickListener(new ExpenseClickListener(7, dialog));
            }
        } else {
            // In two-button mode the texts are set even when empty, so a defaulted text blanks the
            // label. The primary button gets no fallback, so a null primary listener leaves it
            // without a click handler.
            primaryButton.setText(primaryButtonText);
            secondaryButton.setText(secondaryButtonText);
            primaryButton.setOnClickListener(primaryListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
            // A missing secondary listener falls back to the same dialog-bound listener used for
            // the single button.
            if (secondaryClickListener == null) {
                ((TextView) view.findViewById(R.id.secondary_button)).setOnClickListener(new ExpenseClickListener(7, dialog));
            }
            // The ternary row is only made visible inside two-button mode; single-button mode
            // ignores the ternary flag.
            if (showTernaryButton) {
                TextView ternaryButtonView = (TextView) view.findViewById(R.id.ternary_button);
                ((LinearLayout) view.findViewById(R.id.triple_button_layout)).setVisibility(0);
                ternaryButtonView.setText(ternaryButtonText);
                if (ternaryClickListener == null) {
                    ternaryButtonView.setOnClickListener(new ExpenseClickListener(7, dialog));
                } else {
                    ternaryButtonView.setOnClickListener(ternaryClickListener);
                }
            }
        }
        ((TextView) view.findViewById(R.id.dialog_message)).setText(Html.fromHtml(message.replace("\n", "<br/>"), 63));
        return dialog;
    }

    public static AlertDialog showDialogWithCheckbox$default(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener, boolean showCheckbox, String checkboxMessage, int defaults) {
        // This mask has its own bit positions: 128 drops the secondary listener, 256 turns the
        // checkbox off and 512 blanks the checkbox message. Other bits are ignored, and the
        // remaining arguments pass through unchanged.
        return instance.showDialogWithCheckbox(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1, (defaults & 128) != 0 ? null : listener, (defaults & 256) != 0 ? false : showCheckbox, (defaults & 512) != 0 ? "" : checkboxMessage);
    }

    public static AlertDialog showCustomWarningDialog$default(Context context, String title, String message, String buttonText, boolean warningIcon, View.OnClickListener listener, int defaults) {
        DialogHelper dialogHelper = DialogHelper.instance;
        // Here bit 16 clears the warning icon and bit 32 drops the listener, which becomes the
        // single button's primary listener.
        boolean showWarningIcon = (defaults & 16) != 0 ? false : warningIcon;
        View.OnClickListener clickListener = (defaults & 32) != 0 ? null : listener;
        NullChecks.checkParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.custom_warning_dialog, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        // Only the single button is tinted, since this dialog always uses single-button mode.
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views sharing the resource.
        Drawable background = ((RobotoRegularTextView) view.findViewById(R.id.single_button)).getBackground();
        Drawable mutated;
        if (background != null && (mutated = background.mutate()) != null) {
            mutated.setTint(ExpenseUtil.getThemeColor(context));
        }
        // Mask 3464 blanks and drops every secondary and ternary value and turns the ternary row
        // off, while single-button mode and the caller's icon choice pass through. A null listener
        // therefore gets the dialog-bound fallback.
        return createDialog$default(dialogHelper, context, view, true, false, showWarningIcon, message, buttonText, null, null, clickListener, null, null, 3464);
    }

    public static AlertDialog showProgressDialog(Context context) {
        NullChecks.checkParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
        ((ProgressBar) view.findViewById(R.id.progress)).setIndeterminateTintList(ColorStateList.valueOf(ExpenseUtil.getThemeColor(context)));
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Not cancelable, so the back key cannot close it and the caller must dismiss the returned
        // dialog.
        dialog.setCancelable(false);
        // Shown here, unlike the dialogs from the other builders.
        dialog.show();
        Window shownWindow = dialog.getWindow();
        if (shownWindow != null) {
            // Sized to 500 by 500 pixels after show(), on the window that is now displayed.
            shownWindow.setLayout(500, 500);
        }
        return dialog;
    }

    public static AlertDialog showDeleteDialog(Context context, String title, String message, View.OnClickListener listener1) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(title, "title");
        NullChecks.checkParameter(message, "message");
        NullChecks.checkParameter(listener1, "listener1");
        View view = LayoutInflater.from(context).inflate(R.layout.custom_warning_dialog, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((RobotoRegularTextView) view.findViewById(R.id.primary_button)).setTextColor(ContextHelper.ColorResolver.getColor(context, R.color.colorPrimary));
        ((ImageView) view.findViewById(R.id.warning_icon)).setImageResource(R.drawable.ic_delete_outline);
        ((ImageView) view.findViewById(R.id.warning_icon)).setColorFilter(ContextHelper.ColorResolver.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
        // The primary button carries the delete label and listener1, the secondary the cancel
        // label.
        String deleteText = context.getString(R.string.zohoinvoice_android_common_delete);
        // Mask 3340 (2048+1024+256+8+4) keeps two buttons and drops the ternary row and the
        // secondary listener, so Cancel gets the dialog-bound fallback. The icon shows because bit
        // 16 is clear and true is passed.
        return createDialog$default(instance, context, view, false, false, true, message, deleteText, context.getString(R.string.zohoinvoice_android_common_cancel), null, listener1, null, null, 3340);
    }

    public static AlertDialog showDialogWithCheckbox(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener, boolean showCheckbox, String checkboxMessage) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(title, "title");
        NullChecks.checkParameter(message, "message");
        NullChecks.checkParameter(primaryButtonText, "primaryButtonText");
        NullChecks.checkParameter(secondaryButtonText, "secondaryButtonText");
        NullChecks.checkParameter(listener1, "listener1");
        NullChecks.checkParameter(checkboxMessage, "checkboxMessage");
        View view = LayoutInflater.from(context).inflate(R.layout.custom_warning_dialog, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        Drawable background = ((RobotoRegularTextView) view.findViewById(R.id.primary_button)).getBackground();
        Drawable mutated;
        if (background != null && (mutated = background.mutate()) != null) {
            mutated.setTint(ExpenseUtil.getThemeColor(context));
        }
        // The checkbox row appears only on request. Its tint list pairs the theme colour with a
        // 40% alpha version of it.
        if (showCheckbox) {
            int themeColor = ExpenseUtil.getThemeColor(context);
            int themeColorWithAlpha = ExpenseUtil.getThemeColorWithAlpha(context, 0.4f);
            ((LinearLayout) view.findViewById(R.id.checkbox_layout)).setVisibility(0);
            ((AppCompatCheckBox) view.findViewById(R.id.action_checkbox)).setButtonTintList(ExpenseUtil.createStatusColorStateList(themeColor, themeColorWithAlpha));
            ((TextView) view.findViewById(R.id.checkbox_message)).setText(checkboxMessage);
        }
        // Mask 2312 (2048+256+8) drops only the ternary values. A null secondary listener still
        // reaches createDialog$default and gets the fallback there.
        return createDialog$default(instance, context, view, false, false, warningIcon, message, primaryButtonText, secondaryButtonText, null, listener1, listener, null, 2312);
    }

    public static AlertDialog showWarningWithoutTitle(Context context, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(primaryButtonText, "primaryButtonText");
        NullChecks.checkParameter(listener1, "listener1");
        // This layout has no title view, so no title is set.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_warning_dialog_without_title, null);
        Drawable background = ((RobotoRegularTextView) view.findViewById(R.id.primary_button)).getBackground();
        Drawable mutated;
        if (background != null && (mutated = background.mutate()) != null) {
            mutated.setTint(ExpenseUtil.getThemeColor(context));
        }
        // Mask 2332 (2048+256+16+8+4) forces two buttons, no ternary row and no warning icon. A
        // null secondary listener gets the dialog-bound fallback.
        return createDialog$default(instance, context, view, false, false, false, message, primaryButtonText, secondaryButtonText, null, listener1, listener, null, 2332);
    }

    /**
     * As above, for listeners that take the dialog and the button: the primary button answers
     * BUTTON_POSITIVE and the secondary BUTTON_NEGATIVE.
     */
    public static AlertDialog showWarningWithoutTitle(Context context, String message, String primaryButtonText, String secondaryButtonText, final DialogInterface.OnClickListener listener1, final DialogInterface.OnClickListener listener) {
        // A one-slot array lets the lambdas read a dialog that is only assigned after the call
        // returns. The dialog is returned unshown, so no click can arrive before dialog[0] is set.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = showWarningWithoutTitle(context, message, primaryButtonText, secondaryButtonText,
                (View.OnClickListener) v -> listener1.onClick(dialog[0], DialogInterface.BUTTON_POSITIVE),
                listener == null ? null : (View.OnClickListener) v -> listener.onClick(dialog[0], DialogInterface.BUTTON_NEGATIVE));
        return dialog[0];
    }

    public static AlertDialog showSingleButtonWarning(Context context, String message, View.OnClickListener listener) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(message, "message");
        View view = LayoutInflater.from(context).inflate(R.layout.custom_warning_dialog_without_title, null);
        Drawable background = ((RobotoRegularTextView) view.findViewById(R.id.single_button)).getBackground();
        Drawable mutated;
        if (background != null && (mutated = background.mutate()) != null) {
            mutated.setTint(ExpenseUtil.getThemeColor(context));
        }
        // Mask 3544 (2048+1024+256+128+64+16+8) defaults every text and listener except the
        // primary listener, and hides the icon. The blank primary text keeps the layout's own
        // single-button label, and a null listener gets the fallback.
        return createDialog$default(instance, context, view, true, false, false, message, null, null, null, listener, null, null, 3544);
    }

    public static AlertDialog showDialogWithTernaryButton(Context context, String title, String message, String primaryButtonText, String secondaryButtonText, String ternaryButtonText, View.OnClickListener listener, View.OnClickListener listener1, DialogActionListener actionListener) {
        NullChecks.checkParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.custom_warning_dialog, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        Drawable background = ((RobotoRegularTextView) view.findViewById(R.id.primary_button)).getBackground();
        Drawable mutated;
        if (background != null && (mutated = background.mutate()) != null) {
            mutated.setTint(ExpenseUtil.getThemeColor(context));
        }
        // Mask 20 (16+4) clears only the icon and single-button flags, so the ternary flag, texts
        // and all three listeners pass through. actionListener becomes the ternary button's
        // listener.
        return createDialog$default(instance, context, view, false, true, false, message, primaryButtonText, secondaryButtonText, ternaryButtonText, listener, listener1, actionListener, 20);
    }

    // The screens call the dialogs above under these names as well.

    public static AlertDialog showDialog(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1) {
        // Mask 896 (512+256+128) drops the secondary listener, the checkbox and its message, so
        // the secondary button gets the fallback.
        return showDialogWithCheckbox$default(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1, null, false, null, 896);
    }

    public static AlertDialog showDialog(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener) {
        // Mask 768 (512+256) keeps the given secondary listener but turns the checkbox off.
        return showDialogWithCheckbox$default(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1, listener, false, null, 768);
    }

    /**
     * These forward the caller's mask unchanged, so it must use the bit positions of
     * showDialogWithCheckbox$default.
     */
    public static AlertDialog showDialog(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener, boolean showCheckbox, String checkboxMessage, int defaults) {
        return showDialogWithCheckbox$default(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1, listener, showCheckbox, checkboxMessage, defaults);
    }

    public static AlertDialog showDialog$default(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener, boolean showCheckbox, String checkboxMessage, int defaults) {
        return showDialogWithCheckbox$default(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1, listener, showCheckbox, checkboxMessage, defaults);
    }

    public static AlertDialog createDialog(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener, boolean showCheckbox, String checkboxMessage, int defaults) {
        return showDialogWithCheckbox$default(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1, listener, showCheckbox, checkboxMessage, defaults);
    }

    public static AlertDialog createAlertDialog(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener, boolean showCheckbox, String checkboxMessage, int defaults) {
        return showDialogWithCheckbox$default(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1, listener, showCheckbox, checkboxMessage, defaults);
    }

    public static AlertDialog createAlertDialog(Context context, boolean warningIcon, String title, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1) {
        return showDialog(context, warningIcon, title, message, primaryButtonText, secondaryButtonText, listener1);
    }

    public static AlertDialog createAlertDialog(Context context, String message, View.OnClickListener listener) {
        return showSingleButtonWarning(context, message, listener);
    }

    public static AlertDialog createAlertDialog(Context context, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener) {
        return showWarningWithoutTitle(context, message, primaryButtonText, secondaryButtonText, listener1, listener);
    }

    public static AlertDialog createMessageDialog(Context context, String message, View.OnClickListener listener) {
        return showSingleButtonWarning(context, message, listener);
    }

    public static AlertDialog createConfirmationDialog(Context context, String message, String primaryButtonText, String secondaryButtonText, View.OnClickListener listener1, View.OnClickListener listener) {
        return showWarningWithoutTitle(context, message, primaryButtonText, secondaryButtonText, listener1, listener);
    }

    public static AlertDialog createDeleteDialog(Context context, String title, String message, View.OnClickListener listener1) {
        return showDeleteDialog(context, title, message, listener1);
    }

    /**
     * The mask uses the bit positions of showCustomWarningDialog$default.
     */
    public static AlertDialog showCustomWarningDialog(Context context, String title, String message, String buttonText, boolean warningIcon, View.OnClickListener listener, int defaults) {
        return showCustomWarningDialog$default(context, title, message, buttonText, warningIcon, listener, defaults);
    }

    public static AlertDialog createTitledDialog(Context context, String title, String message, String buttonText, boolean warningIcon, View.OnClickListener listener, int defaults) {
        return showCustomWarningDialog$default(context, title, message, buttonText, warningIcon, listener, defaults);
    }
}
