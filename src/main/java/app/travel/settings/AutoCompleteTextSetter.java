/*
 * Copies the display text of an autocomplete choice into the form's type field. The choice is
 * captured when the object is built, and the argument passed to invoke is ignored.
 */
package app.travel.settings;

import app.binding.AbstractFormBinding;

import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AutoCompleteTextSetter implements Function1 {
    public final TravelDocumentFormFragment fragment;
    public final Object selectedItem;

    public AutoCompleteTextSetter(TravelDocumentFormFragment travelDocumentFormFragment, Object obj) {
        this.fragment = travelDocumentFormFragment;
        this.selectedItem = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        TravelDocumentFormFragment fragment = this.fragment;
        Object selectedItem = this.selectedItem;
        AbstractFormBinding abstractFormBinding = fragment.mBinding;
        // selectedItem must be a DefaultAutoCompleteObj, otherwise this cast throws
        // ClassCastException.
        abstractFormBinding.typeText.setText(((DefaultAutoCompleteObj) selectedItem).getText());
        return Unit.INSTANCE;
    }
}
