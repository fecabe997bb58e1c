/*
 * Keeps the approver's user autocomplete field in step with its focus while no user has been
 * picked from it. Gaining focus marks the field as focused and, 300 ms later, runs y0_2 with the
 * fragment. Losing focus marks the field unfocused and, if still no user was chosen, wipes the
 * typed text and clears the input layout's error. Once userSelected is true, gaining focus does
 * nothing and losing focus only resets the focused flag. The fragment's userAutoComp and
 * userInputLayout must already be set, or an UninitializedPropertyAccessException is thrown.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.y0_2;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;

import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteFocusListener implements View.OnFocusChangeListener {
    public final AddOutOfOfficeApproverFragment fragment;

    public AutocompleteFocusListener(final AddOutOfOfficeApproverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        final AddOutOfOfficeApproverFragment fragment = this.fragment;
        // Fails at once with an exception if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            if (!fragment.userSelected) {
                final ZFAutocompleteTextview textview = fragment.userAutoComp;
                if (textview != null) {
                    textview.focused = true;
                    textview.postDelayed(new y0_2(2, fragment), 300L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userAutoComp");
                throw null;
            }
        }else {
            final ZFAutocompleteTextview textview = fragment.userAutoComp;
            if (textview != null) {
                textview.focused = false;
                if (!fragment.userSelected) {
                    // Typed text that never became a selection is discarded, so unmatched free
                    // text does not stay in the field.
                    textview.setText((CharSequence)"");
                    final TextInputLayout layout = fragment.userInputLayout;
                    if (layout != null) {
                        // The message is cleared first and error display is then switched off,
                        // leaving the layout with no error shown.
                        layout.setError((CharSequence) null);
                        final TextInputLayout layout2 = fragment.userInputLayout;
                        if (layout2 != null) {
                            layout2.setErrorEnabled(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("userInputLayout");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userInputLayout");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("userAutoComp");
                throw null;
            }
        }
    }
}
