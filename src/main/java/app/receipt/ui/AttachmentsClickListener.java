/*
 * Handles a click on the failed-upload receipts screen by revealing its attachment area and giving
 * the stored attachment JSON to a MultipleAttachmentFragment. Each JSON object becomes an
 * AttachmentDetails. Then either a new fragment is configured and added under the tag
 * "multiple_attachments", or the fragment already registered under that tag is reused and given
 * the new list. The activity's attachmentFragment field is the state shared with the activity:
 * both paths assign it and make the activity the fragment's listener.
 */
package app.receipt.ui;

import activities.FragmentTransactionHelper;
import activities.receipt.UploadFailedReceiptsActivity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.camera3.MultipleAttachmentFragment;

import app.binding.ToolbarBinding;

import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AttachmentsClickListener implements View.OnClickListener {
    public final UploadFailedReceiptsActivity activity;
    public final JSONArray attachments;

    public AttachmentsClickListener(UploadFailedReceiptsActivity activity2, JSONArray attachments2) {
        this.activity = activity2;
        this.attachments = attachments2;
    }

    @Override
    public final void onClick(View view) {
        try {
            UploadFailedReceiptsActivity activity2 = this.activity;
            ToolbarBinding toolbarBinding = activity2.binding;
            // The binding is read only to show rootLayout; if it is still null, control falls
            // through to the uninitialized-property exception at the end of the try block.
            if (toolbarBinding != null) {
                toolbarBinding.contentView.rootLayout.setVisibility(View.VISIBLE);
                ArrayList<AttachmentDetails> arrayList = new ArrayList<>();
                // Every entry must carry file_name, file_type, receipt_path and uri; getString
                // throws JSONException on a missing key, which aborts the click before any
                // fragment work, while an empty array simply yields an empty list.
                for (int i = 0; i < this.attachments.length(); i++) {
                    JSONObject jSONObject = this.attachments.getJSONObject(i);
                    AttachmentDetails attachmentDetails = new AttachmentDetails();
                    attachmentDetails.setDocumentName(jSONObject.getString("file_name"));
                    attachmentDetails.setFileType(jSONObject.getString("file_type"));
                    attachmentDetails.setFileLocalPath(jSONObject.getString("receipt_path"));
                    attachmentDetails.setUri(jSONObject.getString("uri"));
                    arrayList.add(attachmentDetails);
                }
                // First click: no fragment holds the tag, so the list goes in as the Serializable
                // argument "Attachments" and the fragment is configured before the transaction is
                // built.
                if (activity2.getSupportFragmentManager().findFragmentByTag("multiple_attachments") == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Attachments", arrayList);
                    activity2.attachmentFragment = new MultipleAttachmentFragment();
                    activity2.attachmentFragment.setArguments(bundle);
                    activity2.attachmentFragment.fragmentListener = activity2;
                    activity2.attachmentFragment.apiRequestForAttachments = false;
                    activity2.attachmentFragment.themeColor = R.color.colorPrimary;
                    activity2.attachmentFragment.setAttachImageBgColor(R.color.colorPrimary);
                    MultipleAttachmentFragment multipleAttachmentFragment2 = activity2.attachmentFragment;
                    if (multipleAttachmentFragment2 != null) {
                        multipleAttachmentFragment2.hideAddAttachment = true;
                    }
                    FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    MultipleAttachmentFragment multipleAttachmentFragment3 = activity2.attachmentFragment;
                    Intrinsics.checkNotNull(multipleAttachmentFragment3);
                    // The same "multiple_attachments" string that the lookup above searches for is
                    // given here, which is what lets a later click find this fragment instead of
                    // adding another.
                    transaction.d(R.id.attachment_fragment, multipleAttachmentFragment3, "multiple_attachments", 1);
                    transaction.c("multiple_attachments");
                    transaction.h();
                    return;
                }
                // Later clicks reuse the existing fragment, and resetAttachments replaces its
                // contents with the freshly built list.
                Fragment existing = activity2.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
                boolean isAttachmentFragment = existing instanceof MultipleAttachmentFragment;
                Object obj = existing;
                // If something other than a MultipleAttachmentFragment holds the tag,
                // attachmentFragment becomes null and each update below is skipped.
                if (!isAttachmentFragment) {
                    obj = null;
                }
                MultipleAttachmentFragment multipleAttachmentFragment4 = (MultipleAttachmentFragment) obj;
                activity2.attachmentFragment = multipleAttachmentFragment4;
                if (multipleAttachmentFragment4 != null) {
                    multipleAttachmentFragment4.fragmentListener = activity2;
                }
                if (multipleAttachmentFragment4 != null) {
                    multipleAttachmentFragment4.resetAttachments(arrayList);
                }
                MultipleAttachmentFragment multipleAttachmentFragment5 = activity2.attachmentFragment;
                if (multipleAttachmentFragment5 != null) {
                    multipleAttachmentFragment5.hideAddAttachment = true;
                }
                return;
            }
            // Reached only when binding is null: no fragment work happens and the click ends in
            // this exception.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } catch (Throwable throwable) {
            // Any Throwable, including the checked JSONException from a malformed entry,
            // propagates out of onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so nothing is checked at run time and thrown
        // leaves as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
