/*
 * Applies a choice from the selection sheet on the line-item screen. The tapped entry comes from
 * the adapter's filtered list, and the adapter's selection type decides how it is used. A category
 * sets the line item's account ID and name, shows the name and clears any error on that field. A
 * currency sets the currency ID and shows its code. The sheet is hidden afterward in every case.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.AddPRLineItemActivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import binding.PurchaseLineItemBinding;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import model.purchaserequest.PurchaseRequestLineItem;
import model.settings.Currency.Currency;
import model.settings.ExpenseCategory;

/**
 * Manages item click callbacks for category/currency selection sheet
 */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final AddPRLineItemActivity activity;
    public final AddPRLineItemActivity.ListArrayAdapter adapterHolder;

    public CategoryItemClickListener(AddPRLineItemActivity activity, AddPRLineItemActivity.ListArrayAdapter adapterHolder) {
        this.activity = activity;
        this.adapterHolder = adapterHolder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddPRLineItemActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AddPRLineItemActivity.ListArrayAdapter this$1 = adapterHolder;
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // Position i indexes the filtered list, so after a search the entry matches what was on
        // screen; an unset list throws.
        ArrayList<Object> arrayList = this$1.filteredListItems;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filteredListItems");
            throw null;
        }
        Object obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The entry is cast according to the selection type, so the list must hold categories for
        // the category code and currencies for the currency code. A type matching neither code
        // stores nothing.
        int i2 = this$1.selectionType;
        if (i2 == this$0.categoryRequestCode) {
            ExpenseCategory category = (ExpenseCategory) obj;
            PurchaseRequestLineItem lineItem = this$0.getPresenter().lineItem;
            // Each write to the line item is skipped when the presenter has no line item.
            if (lineItem != null) {
                lineItem.setAccountId(category.getCategory_id());
            }
            PurchaseRequestLineItem lineItem2 = this$0.getPresenter().lineItem;
            if (lineItem2 != null) {
                lineItem2.setAccountName(category.getCategory_name());
            }
            PurchaseLineItemBinding purchaseLineItemBinding = this$0.mBinding;
            if (purchaseLineItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView textView = purchaseLineItemBinding.categoryLayout.categoryText;
            PurchaseRequestLineItem lineItem3 = this$0.getPresenter().lineItem;
            // The label is read back from the line item, so with no line item the field is set to
            // null rather than to the chosen name.
            textView.setText(lineItem3 != null ? lineItem3.getAccountName() : null);
            PurchaseLineItemBinding purchaseLineItemBinding2 = this$0.mBinding;
            if (purchaseLineItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Clears an error such as the missing-category message set by the line-item save
            // check.
            purchaseLineItemBinding2.categoryLayout.categoryText.setError(null);
        } else if (i2 == this$0.currencyRequestCode) {
            Currency currency = (Currency) obj;
            PurchaseRequestLineItem lineItem4 = this$0.getPresenter().lineItem;
            if (lineItem4 != null) {
                lineItem4.setCurrencyId(currency.getCurrency_id());
            }
            PurchaseLineItemBinding purchaseLineItemBinding3 = this$0.mBinding;
            if (purchaseLineItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Only the ID is stored on the line item; the code appears only in the field.
            purchaseLineItemBinding3.amountLayout.currencyText.setText(currency.getCurrency_code());
        }
        this$0.hideSelectionSheet();
    }
}
