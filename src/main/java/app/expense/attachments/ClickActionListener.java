/*
 * One click listener serving two screens: kind chooses the action, and owner and payload are cast
 * to match it. Kind 0 opens a non-cancelable dialog that previews an attachment field's document
 * image; the dialog's download button leads back to AttachmentFieldController.startDownload for
 * the same position. Any other kind shows an expense line item's attendee split on
 * ExpenseDetailsPagerFragment. Callers must pair kind with the matching owner and payload types,
 * or the casts fail.
 */
package app.expense.attachments;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.expense.listeners.ExpenseDetailsPagerFragment;
import app.imageloader.ImageLoading;
import app.listeners.ScreenClickListener;
import json.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import utils.ApiUrlBuilder;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import model.expense.ExpenseLineItem;
import model.trips.tripDetails.AttendeesDetails;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 runs the attachment preview; every other value runs the split-details path.
     */
    public final int kind;
    public final Object owner;
    public final Serializable payload;
    /**
     * Row index: the field position for downloads, or the line item position for split details.
     */
    public final int position;

    public ClickActionListener(Object obj, Serializable serializable, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.payload = serializable;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        Serializable serializable = this.payload;
        Object obj = this.owner;
        // kind selects the action: 0 previews an attachment field, otherwise opens the attendee split
        switch (this.kind) {
            case 0:
                AttachmentFieldController this$0 = (AttachmentFieldController) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CustomField field = (CustomField) serializable;
                Activity activity = this$0.getActivity();
                LayoutInflater layoutInflater;
                View view2;
                // Without an activity or inflater the dialog gets no custom view, and every lookup
                // below is null-guarded.
                if (activity != null && (layoutInflater = activity.getLayoutInflater()) != null) {
                    view2 = layoutInflater.inflate(R.layout.attachment_cf_preview, null);
                } else {
                    view2 = null;
                }
                ImageView imageView = view2 != null ? (ImageView) view2.findViewById(R.id.attachment_cf_preview) : null;
                Button button = view2 != null ? (Button) view2.findViewById(R.id.download) : null;
                if (view2 != null) {
                    TextView textView = (TextView) view2.findViewById(R.id.attachment_name);
                    if (textView != null) {
                        textView.setText(field.getValue_formatted());
                    }
                }
                // Being non-cancelable, the dialog ignores Back and outside taps; the close view
                // in the layout is wired below.
                AlertDialog.Builder builder = new AlertDialog.Builder(this$0.context);
                builder.setView(view2);
                builder.setCancelable(false);
                try {
                    // The image URL points at the documents endpoint, built from the field value.
                    // ImageLoadRequest sets the loading state, the placeholder, and the completion
                    // action that reveals the image and the button.
                    ImageLoading.INSTANCE.loadImageInto(imageView, new ImageLoadRequest(ApiUrlBuilder.buildApiUrlWithDefaults("documents", field.getValue(), null, null, 28), view2, imageView, button));
                } catch (Exception e) {
                    // Load failures are swallowed here; they are reported as non-fatals only when
                    // diagnostics are enabled on the app delegate.
                    AppLogger appLogger = BaseAppDelegate.logger;
                    BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (instanceOrNull != null && instanceOrNull.diagnosticsEnabled) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                    }
                }
                if (button != null) {
                    // The download button starts the download of this same row through the
                    // controller.
                    button.setOnClickListener(new DownloadClickListener(this$0, position));
                }
                Dialog dialog = builder.create();
                if (view2 != null) {
                    View view3 = (ImageView) view2.findViewById(R.id.close_attachment_cf);
                    if (view3 != null) {
                        // The close view's listener is given the dialog itself so it can act on
                        // it.
                        view3.setOnClickListener(new ScreenClickListener(1, dialog));
                    }
                }
                try {
                    dialog.show();
                    return;
                } catch (WindowManager.BadTokenException unused) {
                    // Showing can fail with a bad window token, for example once the activity is
                    // finishing; the exception is swallowed and no dialog appears.
                    AppLogger appLogger2 = BaseAppDelegate.logger;
                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    return;
                }
            default:
                ExpenseDetailsPagerFragment this$02 = (ExpenseDetailsPagerFragment) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ExpenseLineItem lineItem = (ExpenseLineItem) serializable;
                Intrinsics.checkNotNullParameter(lineItem, "$lineItem");
                ArrayList<AttendeesDetails> attendeesManagement = lineItem.getAttendeesManagement();
                // Attendees and split type must be non-null; Intrinsics.checkNotNull throws
                // NullPointerException otherwise.
                Intrinsics.checkNotNull(attendeesManagement);
                String splitType = lineItem.getSplitType();
                Intrinsics.checkNotNull(splitType);
                this$02.showSplitDetails(position, splitType, attendeesManagement);
                return;
        }
    }
}
