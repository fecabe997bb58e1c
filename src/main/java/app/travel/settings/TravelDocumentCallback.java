/*
 * Implements Function1 with three behaviours, chosen by the type fixed at construction and applied
 * to the captured object. Type 0 refreshes the form once its data is in. Type 1 appends each
 * received string to a StringBuilder. Any other value forwards an activity result to a callback
 * when the result succeeded.
 */
package app.travel.settings;

import androidx.activity.result.ActivityResult;

import app.binding.AbstractFormBinding;

import com.zoho.finance.model.AttachmentDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import settings.traveldocuments.model.TravelDocumentDetails;

public final class TravelDocumentCallback implements Function1 {
    public final int type;
    public final Object captured;

    public TravelDocumentCallback(int type, Object captured) {
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Progress is hidden and custom fields are filled before populateFields fills the
                // form from the view model's document, which is passed as null when there is none.
                TravelDocumentFormFragment fragment = (TravelDocumentFormFragment) this.captured;
                fragment.setProgressBarVisible(false);
                fragment.populateCustomFields();
                AbstractFormBinding abstractFormBinding = fragment.mBinding;
                ArrayList<AttachmentDetails> arrayList = null;
                TravelDocumentViewModel travelDocumentViewModel = abstractFormBinding.viewModel;
                TravelDocumentDetails travelDocumentDetails = travelDocumentViewModel != null ? travelDocumentViewModel.travelDocument : null;
                // attachments becomes a new empty list when there is no document, no documents
                // list, or a non-empty one; only an existing empty documents list keeps the
                // current attachments.
                if (travelDocumentDetails == null || (arrayList = travelDocumentDetails.getDocuments()) == null || arrayList.size() != 0) {
                    fragment.attachments = new ArrayList<>();
                }
                AbstractFormBinding abstractFormBinding2 = fragment.mBinding;
                TravelDocumentViewModel travelDocumentViewModel2 = abstractFormBinding2.viewModel;
                fragment.populateFields(travelDocumentViewModel2 != null ? travelDocumentViewModel2.travelDocument : null, false);
                fragment.refreshAttachments();
                fragment.setupAttachmentsFragment(false);
                return Unit.INSTANCE;
            case 1:
                String line = (String) obj;
                StringBuilder stringBuilder = (StringBuilder) this.captured;
                stringBuilder.append(line);
                return Unit.INSTANCE;
            default:
                ActivityResult result = (ActivityResult) obj;
                Function1 onResult = (Function1) this.captured;
                // -1 is Activity.RESULT_OK; a cancelled or other result is dropped and the
                // callback never runs.
                if (result.getResultCode() == -1) {
                    onResult.invoke(result);
                }
                return Unit.INSTANCE;
        }
    }
}
