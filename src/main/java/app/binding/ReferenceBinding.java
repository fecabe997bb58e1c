/*
 * Binds the reference-number row, exposing one EditText, one label and the root layout under
 * several names each. bind requires the reference and reference_label ids and passes the root
 * LinearLayout twice, so rootView and reference are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class ReferenceBinding {
    public final LinearLayout rootView;
    public final EditText referenceNo;
    public final RobotoRegularTextView txt;
    /**
     * reference holds the root layout, not the EditText whose id is reference; that EditText is
     * referenceNo.
     */
    public final LinearLayout reference;

    // The views the expense form reads under these names.
    public final RobotoRegularTextView invoiceNumberLabel;
    public final LinearLayout invoiceNumberLayout;
    public final LinearLayout mapContainer;
    public final RobotoRegularTextView mapLabel;
    public final LinearLayout container;
    public final EditText invoiceNumberInput;
    public final RobotoRegularTextView label;
    public final LinearLayout layout;
    public ReferenceBinding(LinearLayout rootView, EditText referenceNo, RobotoRegularTextView txt, LinearLayout reference) {
        this.rootView = rootView;
        this.referenceNo = referenceNo;
        this.txt = txt;
        this.reference = reference;
        this.invoiceNumberLabel = this.txt;
        // invoiceNumberLayout, mapContainer, container and layout all end up as the root, and
        // invoiceNumberLabel, mapLabel and label all end up as the reference_label text.
        this.invoiceNumberLayout = this.reference;
        this.mapContainer = this.reference;
        this.mapLabel = this.txt;
        this.container = this.reference;
        this.invoiceNumberInput = this.referenceNo;
        this.label = this.txt;
        this.layout = this.reference;
    }

    public static ReferenceBinding bind(View rootView) {
        int missingId = R.id.reference;
        EditText editText = (EditText) a8.a_2.b(rootView, R.id.reference);
        if (editText != null) {
            missingId = R.id.reference_label;
            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) a8.a_2.b(rootView, R.id.reference_label);
            if (robotoRegularTextView != null) {
                LinearLayout linearLayout = (LinearLayout) rootView;
                // Passing linearLayout as both arguments is what makes every layout alias equal
                // the root.
                return new ReferenceBinding(linearLayout, editText, robotoRegularTextView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
