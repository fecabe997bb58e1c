/*
 * Reacts to a tap in the create-purchase-request list sheet. It reads the tapped entry from the
 * adapter's filtered list and acts on it according to the activity's current list type, then
 * closes the sheet. For the page layout list, it switches the presenter to the picked layout only
 * when that layout's id differs from the current one. For list type 1037, it shows the picked
 * delivery address, stores the address id on the presenter's purchase request, and swaps the
 * address picker row for the address display. Any other list type only closes the sheet.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.CreatePurchaseRequestActivity;

import android.view.View;
import android.widget.AdapterView;

import app.binding.ActivityBinding;
import runtime.NullChecks;

import java.util.ArrayList;

import model.pagelayout.PageLayoutDetail;
import model.purchaserequest.DeliveryAddress;
import model.purchaserequest.PurchaseRequest;

public final class CreatePurchaseRequestItemClickListener implements AdapterView.OnItemClickListener {
    public final CreatePurchaseRequestActivity activity;
    public final CreatePurchaseRequestActivity.ItemListAdapter adapter;

    public CreatePurchaseRequestItemClickListener(CreatePurchaseRequestActivity createPurchaseRequestActivity, CreatePurchaseRequestActivity.ItemListAdapter itemListAdapter) {
        this.activity = createPurchaseRequestActivity;
        this.adapter = itemListAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        CreatePurchaseRequestActivity this$0 = this.activity;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        CreatePurchaseRequestActivity.ItemListAdapter this$1 = this.adapter;
        NullChecks.checkParameterNotNull(this$1, "this$1");
        int i2 = this$0.currentListType;
        // The position indexes filteredItems, so a tapped row maps to the entry shown after
        // filtering, not to the full list.
        ArrayList<Object> obj = this$1.filteredItems;
        if (obj != null) {
            Object obj2 = obj.get(i);
            NullChecks.checkExpression(obj2, "get(...)");
            // The page layout case compares against the activity's pageLayoutType field. The
            // address case compares against the literal 1037.
            if (i2 == this$0.pageLayoutType) {
                PageLayoutDetail pageLayoutDetail = (PageLayoutDetail) obj2;
                String page_layout_id = pageLayoutDetail.getPage_layout_id();
                PageLayoutDetail pageLayoutDetail2 = this$0.getPresenter().pageLayoutDetail;
                // areEqual treats two nulls as equal. Picking the layout that is already set, or a
                // layout with no id while none is set, skips setPageLayout.
                if (!NullChecks.areEqual((Object) page_layout_id, (Object) pageLayoutDetail2 != null ? pageLayoutDetail2.getPage_layout_id() : null)) {
                    // String.valueOf turns a null id or name into the text "null" before it
                    // reaches setPageLayout.
                    this$0.getPresenter().setPageLayout(String.valueOf(pageLayoutDetail.getPage_layout_id()), String.valueOf(pageLayoutDetail.getName()));
                }
            } else if (i2 == 1037) {
                DeliveryAddress deliveryAddress = (DeliveryAddress) obj2;
                this$0.showDeliveryAddress(deliveryAddress.getOrganizationAddressId());
                PurchaseRequest purchaseRequest = this$0.getPresenter().purchaseRequest;
                if (purchaseRequest != null) {
                    // If the presenter has no purchase request yet, the address is still shown but
                    // its id is not stored.
                    purchaseRequest.setDeliveryAddressId(deliveryAddress.getOrganizationAddressId());
                }
                ActivityBinding activityBinding = this$0.binding;
                if (activityBinding != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the picker row hides and the chosen
                    // address takes its place.
                    activityBinding.selectAddressLayout.setVisibility(8);
                    ActivityBinding activityBinding2 = this$0.binding;
                    if (activityBinding2 != null) {
                        activityBinding2.deliveryAddressLayout.setVisibility(0);
                    } else {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
            }
            // This runs for every list type, including types that match neither branch.
            this$0.closeBottomSheet();
            return;
        }
        NullChecks.throwUninitialized("filteredListItems");
        throw null;
    }
}
