/*
 * Handles two kinds of click, chosen by the action code: toggling a consent dialog's details
 * section open or closed with a slide animation and a matching arrow icon, and passing a chosen
 * tax to an expense selection fragment's callback. Both target and argument are cast in onClick,
 * and their roles swap between branches: in the toggle the target is the dialog binding and the
 * argument the fragment, while in the tax branch the target is the fragment and the argument the
 * tax.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import autocomplete.ExpenseSelectFragment;

import app.binding.VeryfiDialogBinding;

import com.zoho.expense.R;

import model.settings.Tax;

import res.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import settings.ConsentSettingsFragment;

public final class ExpandToggleClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int action;
    public final Object target;
    public final Object argument;

    public ExpandToggleClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.action) {
            case 0:
                VeryfiDialogBinding veryfiDialogBinding = (VeryfiDialogBinding) obj2;
                Fragment consentSettingsFragment = (ConsentSettingsFragment) obj;
                Intrinsics.checkNotNullParameter(consentSettingsFragment, "this$0");
                View detailsLayout = veryfiDialogBinding.detailsLayout;
                int visibility = detailsLayout.getVisibility();
                AppCompatImageView appCompatImageView = veryfiDialogBinding.arrowIcon;
                // 8 is View.GONE: a hidden section is shown with slide_down, and any other state,
                // visible or invisible, is hidden with slide_up.
                if (visibility == 8) {
                    detailsLayout.setVisibility(0);
                    detailsLayout.startAnimation(AnimationUtils.loadAnimation(consentSettingsFragment.getContext(), R.anim.slide_down));
                    // Posting to the container runs the ActionRunnable later on the UI thread,
                    // after this click handler has returned and the details layout has been made
                    // visible.
                    veryfiDialogBinding.container.post(new ActionRunnable(0, veryfiDialogBinding));
                    Context context = consentSettingsFragment.getContext();
                    // getContext returns null once the fragment is detached; the Kotlin check then
                    // throws NullPointerException instead of loading the icon.
                    Intrinsics.checkNotNull(context);
                    appCompatImageView.setImageDrawable(ResourceUtils.DrawableLoader.getDrawable(context, R.drawable.ic_arrow_up));
                    return;
                }
                detailsLayout.setVisibility(8);
                detailsLayout.startAnimation(AnimationUtils.loadAnimation(consentSettingsFragment.getContext(), R.anim.slide_up));
                Context context2 = consentSettingsFragment.getContext();
                Intrinsics.checkNotNull(context2);
                appCompatImageView.setImageDrawable(ResourceUtils.DrawableLoader.getDrawable(context2, R.drawable.ic_down_arrow));
                return;
            default:
                ExpenseSelectFragment expenseSelectFragment = (ExpenseSelectFragment) obj2;
                Intrinsics.checkNotNullParameter(expenseSelectFragment, "this$0");
                // The argument is cast to Tax and handed to the fragment's callback unchanged.
                expenseSelectFragment.callback.onTaxSelected((Tax) obj);
                return;
        }
    }
}
