package app.travel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.zoho.finance.model.AttachmentDetails;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import settings.Settings;
import settings.traveldocuments.view.BaseSettingsActivity;

/**
 * The travel documents as Settings' row opens them: the user's documents from request 223, one
 * deleted once confirmed (request 227), one opened in the form (224) with its attachment downloaded (199) and opened; with none, the empty page's button opens the form, whose
 * save sends a new document with its attachment (226) and sends nothing without one.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDocumentsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        ((common.AppDelegate) app).loadPreferences();
        // The list keeps one presenter for the app's run: each test starts with its own.
        travel.documents.presenter.TravelDocumentPresenter.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Counted rather than timed: the screens' delayed tasks move Robolectric's clock.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, done.getAsBoolean());
    }

    /** Settings' travel documents row (Settings from the main screen's drawer), followed to the page it opens. */
    private TravelDocumentsFragment openFromSettings() {
        Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.travelDocumentsLayout.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseSettingsActivity.class.getName(), next.getComponent().getClassName());
        BaseSettingsActivity page = Robolectric.buildActivity(BaseSettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (TravelDocumentsFragment) page.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @Test
    public void theUsersDocumentIsListedAndDeletedOnceConfirmed() throws Exception {
        server.keep("/api/v3/223", "{\"travel_documents\":[{\"travel_document_id\":\"TD1\",\"type\":\"passport\","
                + "\"type_formatted\":\"Passport\",\"country_formatted\":\"Germany\",\"document_number\":\"P123\","
                + "\"issued_date_formatted\":\"01/01/2020\",\"expiry_date_formatted\":\"01/01/2030\"}]}");
        server.keep("/api/v3/227/TD1", "{\"travel_document_id\":\"TD1\"}");
        TravelDocumentsFragment fragment = openFromSettings();
        waitFor(() -> fragment.binding.bodyLayout.getChildCount() == 1);
        View row = fragment.binding.bodyLayout.getChildAt(0);
        assertEquals("Germany", ((TextView) row.findViewById(R.id.country_name)).getText().toString());
        assertEquals("#P123", ((TextView) row.findViewById(R.id.doc_number)).getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.addButton.getVisibility());
        assertEquals("organization_id=10&filter_by=Type.MyDocuments&formatneeded=true", server.query("/api/v3/223"));

        row.findViewById(R.id.delete_doc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
        waitFor(() -> server.stored("/api/v3/227/TD1") == null && ShadowToast.getLatestToast() != null);
        assertEquals("deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastDocumentsCardGoesOnceItIsDeleted() throws Exception {
        server.keep("/api/v3/223", "{\"travel_documents\":[{\"travel_document_id\":\"TD1\",\"type\":\"passport\"}]}");
        server.keep("/api/v3/227/TD1", "{\"travel_document_id\":\"TD1\"}");
        TravelDocumentsFragment fragment = openFromSettings();
        waitFor(() -> fragment.binding.bodyLayout.getChildCount() == 1);
        server.keep("/api/v3/223", "{\"travel_documents\":[]}");
        fragment.binding.bodyLayout.getChildAt(0).findViewById(R.id.delete_doc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
        waitFor(() -> fragment.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.binding.bodyLayout.getChildCount());
    }

    @Test
    public void aListedDocumentsEditOpensTheFormWhichLoadsIt() throws Exception {
        server.keep("/api/v3/223", "{\"travel_documents\":[{\"travel_document_id\":\"TD1\",\"type\":\"passport\"}]}");
        server.keep("/api/v3/224", "{\"countries\":[],\"travel_document\":{\"travel_document_id\":\"TD1\",\"document_number\":\"P123\"}}");
        server.keep("/api/v3/250", "{\"layout_mapping_fields\":[]}");
        TravelDocumentsFragment list = openFromSettings();
        waitFor(() -> list.binding.bodyLayout.getChildCount() == 1);
        list.binding.bodyLayout.getChildAt(0).findViewById(R.id.edit_doc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TravelDocumentFormFragment form = (TravelDocumentFormFragment) list.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        assertEquals("TD1", form.requireArguments().getString("travel_documents"));
        waitFor(() -> form.binding.viewModel.travelDocument != null && form.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("P123", form.binding.viewModel.travelDocument.getDocumentNumber());
    }

    @Test
    public void anOpenedDocumentsAttachmentIsDownloadedAndOpened() throws Exception {
        server.keep("/api/v3/223", "{\"travel_documents\":[{\"travel_document_id\":\"TD1\",\"type\":\"passport\"}]}");
        server.keep("/api/v3/224", "{\"countries\":[],\"travel_document\":{\"travel_document_id\":\"TD1\",\"documents\":"
                + "[{\"document_id\":\"DOC1\",\"file_name\":\"passport.pdf\",\"file_type\":\"pdf\"}]}}");
        server.keep("/api/v3/250", "{\"layout_mapping_fields\":[]}");
        server.keep("/api/v3/199/DOC1", "{\"scan\":\"P123\"}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TravelDocumentsFragment list = openFromSettings();
        waitFor(() -> list.binding.bodyLayout.getChildCount() == 1);
        list.binding.bodyLayout.getChildAt(0).findViewById(R.id.edit_doc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TravelDocumentFormFragment form = (TravelDocumentFormFragment) list.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        // The opened document reaches the form, whose attachments panel shows its file.
        waitFor(() -> form.attachmentsFragment != null && form.attachmentsFragment.binding != null);
        assertEquals(1, form.attachmentsFragment.attachments.size());

        form.attachmentsFragment.binding.downloadButton.performClick();
        waitFor(() -> shadowOf(form.requireActivity()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(form.requireActivity()).getNextStartedActivity();
        File saved = new File(app.getCacheDir(), "passport.pdf");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.fromFile(saved), opened.getData());
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("P123"));
        assertEquals(saved.getAbsolutePath(), form.attachments.get(0).getFileLocalPath());
    }

    @Test
    public void anAttachmentTheServerCannotSendShowsTheServersReason() throws Exception {
        server.keep("/api/v3/223", "{\"travel_documents\":[{\"travel_document_id\":\"TD1\",\"type\":\"passport\"}]}");
        server.keep("/api/v3/224", "{\"countries\":[],\"travel_document\":{\"travel_document_id\":\"TD1\",\"documents\":"
                + "[{\"document_id\":\"DOC1\",\"file_name\":\"passport.pdf\",\"file_type\":\"pdf\"}]}}");
        server.keep("/api/v3/250", "{\"layout_mapping_fields\":[]}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TravelDocumentsFragment list = openFromSettings();
        waitFor(() -> list.binding.bodyLayout.getChildCount() == 1);
        list.binding.bodyLayout.getChildAt(0).findViewById(R.id.edit_doc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TravelDocumentFormFragment form = (TravelDocumentFormFragment) list.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        waitFor(() -> form.attachmentsFragment != null && form.attachmentsFragment.binding != null);

        // the server has no file for the attachment (199 answers 404 with its reason)
        form.attachmentsFragment.binding.downloadButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The requested resource does not exist", ShadowToast.getTextOfLatestToast());
    }

    /** With no documents, the empty page's button opens the form, which loads its page (224) and layout (250). */
    private TravelDocumentFormFragment openForm() throws Exception {
        server.keep("/api/v3/223", "{\"travel_documents\":[]}");
        server.keep("/api/v3/224", "{\"user_consent_received\":true,\"countries\":[],\"travel_document\":{}}");
        server.keep("/api/v3/250", "{\"layout_mapping_fields\":[]}");
        TravelDocumentsFragment list = openFromSettings();
        waitFor(() -> list.binding.contentLayout.getVisibility() == View.VISIBLE
                && list.binding.listContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.binding.addButton.getVisibility());
        list.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TravelDocumentFormFragment form = (TravelDocumentFormFragment) list.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        waitFor(() -> form.binding.viewModel.travelDocument != null && form.binding.progressBar.getVisibility() == View.GONE);
        return form;
    }

    @Test
    public void aNewDocumentWithoutAnAttachmentIsNotSent() throws Exception {
        TravelDocumentFormFragment form = openForm();
        form.binding.documentNumber.setText("P777");
        form.binding.attachmentButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/226"));
    }

    @Test
    public void aNewDocumentWithItsAttachmentIsSentWithItsNumber() throws Exception {
        TravelDocumentFormFragment form = openForm();
        server.replyWith("/api/v3/226", "{\"travel_document\":{\"travel_document_id\":\"TD2\",\"document_number\":\"P777\"}}");
        File scan = File.createTempFile("passport", ".jpg");
        Files.write(scan.toPath(), new byte[] {1, 2, 3});
        AttachmentDetails attachment = new AttachmentDetails();
        attachment.setFileLocalPath(scan.getAbsolutePath());
        attachment.setDocumentName(scan.getName());
        // As the attachments panel reports the file the user added.
        form.onAttachmentsLoaded(new ArrayList<>(Collections.singletonList(attachment)));
        form.binding.documentNumber.setText("P777");
        form.binding.attachmentButton.performClick();
        waitFor(() -> server.stored("/api/v3/226") != null);
        assertEquals("P777", new JSONObject(server.stored("/api/v3/226")).getString("document_number"));
        // The saved document comes back into the form.
        waitFor(() -> form.binding.viewModel.travelDocumentLiveData.getValue().getTravelDocumentId() != null);
        assertEquals("TD2", form.binding.viewModel.travelDocumentLiveData.getValue().getTravelDocumentId());
    }
}
