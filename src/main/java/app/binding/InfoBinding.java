package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

/**
 * The info screen's layout: the toolbar, the support mail and web links, the contact numbers and
 * the layout that holds them (hidden when a help page is shown in the web view instead).
 */
public final class InfoBinding {
    private final LinearLayout rootView;
    public final ToolbarBinding toolbar;
    public final LinearLayout infoLayout;
    public final TextView supportlink;
    public final TextView invoiceweblink;
    public final TextView contactnumber;
    public final TextView secondContactNumber;
    public final TextView slash;
    public final TextView contactSupportTiming;

    private InfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = new ToolbarBinding(null, null, (Toolbar) rootView.findViewById(R.id.toolbar), null, null);
        this.infoLayout = rootView.findViewById(R.id.info_layout);
        this.supportlink = rootView.findViewById(R.id.supportlink);
        this.invoiceweblink = rootView.findViewById(R.id.invoiceweblink);
        this.contactnumber = rootView.findViewById(R.id.contactnumber);
        this.secondContactNumber = rootView.findViewById(R.id.second_contact_number);
        this.slash = rootView.findViewById(R.id.slash);
        this.contactSupportTiming = rootView.findViewById(R.id.contact_support_timing);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InfoBinding inflate(LayoutInflater inflater) {
        return new InfoBinding((LinearLayout) inflater.inflate(R.layout.info, null, false));
    }
}
