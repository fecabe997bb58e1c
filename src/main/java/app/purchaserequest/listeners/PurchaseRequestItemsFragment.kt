/*
 * Shows a purchase request's line items as read-only rows. onCreate takes the PurchaseRequest from
 * the arguments. onCreateView inflates the scroll layout and wraps its NestedScrollView and
 * item_list in ScrollContainerBinding. onActivityCreated runs after both in the fragment
 * lifecycle, so mBinding is ready. It then fills the container with one PurchaseRequestItemBinding
 * row per line item.
 */
package app.purchaserequest.listeners

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.binding.PurchaseRequestItemBinding
import app.binding.ScrollContainerBinding
import com.zoho.expense.R
import model.purchaserequest.PurchaseRequest
import views.ViewFinder

class PurchaseRequestItemsFragment : Fragment() {

    var purchaseRequest : PurchaseRequest?= null
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding : ScrollContainerBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if(purchaseRequest != null) {
            // Clearing first stops rows from an earlier pass from being duplicated.
            mBinding.contentContainer.removeAllViews()
            if (purchaseRequest?.line_items?.size ?: 0 > 0) {
                for (item in purchaseRequest?.line_items!!) {
                    val lineItem = item
                    val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val itemBinding = PurchaseRequestItemBinding.inflate(inflater)

                    itemBinding.itemName.setText(lineItem.name)
                    // Quantity 2 with usage unit "kg" shows "2 kg". Without a unit it shows just
                    // "2".
                    if(!TextUtils.isEmpty(lineItem.usageUnit)) {
                        itemBinding.itemUsage.setText("${lineItem.quantity} ${lineItem.usageUnit}")
                    } else {
                        itemBinding.itemUsage.setText("${lineItem.quantity}")
                    }
                    itemBinding.accountName.setText(lineItem.accountName)
                    val description = lineItem.description
                    itemBinding.itemDescription.setText(description)

                    // Quantity 2 and price 15.00 show as "2 x 15.00".
                    itemBinding.itemQuantity.setText("${lineItem.quantity} x ${lineItem.price}")

                    itemBinding.itemPrice.setText(lineItem.itemTotalInclusiveOfTaxFormatted)

                    // The tax line appears only when a tax id is set, as "<inclusive or exclusive
                    // label> - tax name - tax amount".
                    if (!TextUtils.isEmpty(lineItem.taxId)) {
                        itemBinding.tax.visibility = View.VISIBLE
                        val index = if (lineItem.isInclusiveTax) {
                            resources.getString(R.string.tax_inclusive)
                        } else {
                            resources.getString(R.string.tax_exclusive)
                        }
                        itemBinding.tax.text = "$index - ${lineItem.taxName} - ${lineItem.taxAmount}"
                    }

                    itemBinding.itemDescription.visibility = if(!TextUtils.isEmpty(lineItem.description)) View.VISIBLE else View.GONE

                    mBinding.contentContainer.addView(itemBinding.root)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(arguments != null) {
            // Whenever arguments exist, this key must hold a PurchaseRequest, because the cast is
            // non-null.
            purchaseRequest = arguments?.getSerializable("&detailedlist=true") as PurchaseRequest
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.purchase_request_item_details_fragment, container, false)
        // Fails fast with the resource name if the layout lacks item_list.
        val itemList = ViewFinder.find(v, R.id.item_list) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + v.getResources()
                    .getResourceName(R.id.item_list))
        // The layout's root must be a NestedScrollView for this cast to succeed.
        val root = v as NestedScrollView
        mBinding = ScrollContainerBinding(root, itemList)
        return root
    }
}
