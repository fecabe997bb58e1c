package app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.itineraryDoc.view.ItineraryDocBaseComposeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import activities.trip.detail.TripDetailsActivity;
import activities.trip.detail.TripDetailsActivityTest;
import app.camera3.MultipleAttachmentFragment;
import app.settings.AttachmentFragment;
import appserver.AppServerStandIn;
import testsupport.ComposeScreen;
import testsupport.SignedInServer;

/**
 * The itinerary documents screen, opened from an approved trip's hotel row by its options sheet's
 * documents option: the itinerary's documents listed from the server (itinerary/traveldocuments
 * with its itinerary_id), one deleted; a new one saved with its itinerary, its type from the types'
 * dropdown and a picked file (none picked: the form says so and nothing is sent); a saved one's file
 * downloaded (documents/D1) and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ItineraryDocumentsTest {

    private static final String DOCUMENTS = "/api/v1/itinerary/traveldocuments";
    private static final String VISA = "{\"travel_documents\":[{\"travel_document_id\":\"TD1\",\"type_name\":\"Visa\",\"type_id\":\"T7\","
            + "\"itinerary_id\":\"I1\",\"documents\":[{\"document_id\":\"D1\",\"file_name\":\"visa.pdf\",\"file_type\":\"pdf\"}]}]}";

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        server.keep("/api/v1/autocomplete/efdropdown", "[{\"id\":\"T7\",\"text\":\"Visa\"}]");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The documents screen as the hotel row's documents option starts it. */
    private ItineraryDocBaseComposeActivity open() throws Exception {
        TripDetailsActivity trip = TripDetailsActivityTest.open(server, 113, "approved",
                "[{\"itinerary_id\":\"I1\",\"travel_mode\":\"hotel\",\"hotel\":{\"city\":\"Berlin\"}}]");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(TripItineraryOptionsTest.pick(trip, R.string.ze_documents)).getNextStartedActivity();
        return Robolectric.buildActivity(ItineraryDocBaseComposeActivity.class, intent).setup().get();
    }

    /** The compose view the activity shows. */
    private static View page(View view) {
        if (view instanceof RootForTest) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = page(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View page(ItineraryDocBaseComposeActivity activity) {
        return page(activity.getWindow().getDecorView());
    }

    private static void await(View page, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            page.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void theItinerarysDocumentsAreListedAndOneDeleted() throws Exception {
        server.keep(DOCUMENTS, VISA);
        server.keep(DOCUMENTS + "/TD1", "{}");
        View page = page(open());
        List<String> texts = ComposeScreen.await(page, "visa.pdf");
        assertTrue(texts.toString(), texts.contains("Visa"));
        assertTrue(server.query(DOCUMENTS).contains("itinerary_id=I1"));
        SemanticsNode delete = ComposeScreen.find(page, "Delete");
        delete.getParent().getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        await(page, () -> server.stored(DOCUMENTS + "/TD1") == null);
        assertNull(server.stored(DOCUMENTS + "/TD1"));
        List<String> left = ComposeScreen.await(page, "No documents");
        assertTrue(left.toString(), left.contains("No documents") && !left.contains("Visa"));
    }

    @Test
    public void aNewDocumentIsSavedWithItsItineraryTypeAndPickedFile() throws Exception {
        ItineraryDocBaseComposeActivity activity = open();
        View page = page(activity);
        ComposeScreen.await(page, "Create document");
        ComposeScreen.tap(page, "Create document");
        ComposeScreen.await(page, "Save");
        ComposeScreen.tap(page, "Select");
        ComposeScreen.tap(page, "Berlin");
        ComposeScreen.tap(page, "Select");
        ComposeScreen.await(page, "Visa");
        ComposeScreen.tap(page, "Visa");
        // No file yet: the form says so and nothing is sent.
        ComposeScreen.tap(page, "Save");
        assertTrue(ComposeScreen.await(page, "Attach a file.").contains("Attach a file."));
        assertNull(server.stored(DOCUMENTS));

        ComposeScreen.tap(page, "Add attachment");
        MultipleAttachmentFragment attachments = (MultipleAttachmentFragment) activity.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
        File picked = new File(activity.getCacheDir(), "passport.jpg");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        attachments.addSingleAttachment(Uri.fromFile(picked), false, picked.getPath());
        ComposeScreen.await(page, "passport.jpg");
        ComposeScreen.tap(page, "Save");
        await(page, () -> server.stored(DOCUMENTS) != null);
        JSONObject sent = new JSONObject(server.stored(DOCUMENTS));
        assertEquals("I1", sent.getString("itinerary_id"));
        assertEquals("T7", sent.getString("type_id"));
        assertFalse(ComposeScreen.await(page, "Create document").contains("Save"));
    }

    @Test
    public void aSavedDocumentsFileIsDownloadedAndOpened() throws Exception {
        server.keep(DOCUMENTS, VISA);
        server.keep("/api/v1/documents/D1", "{\"page\":\"visa\"}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ItineraryDocBaseComposeActivity activity = open();
        View page = page(activity);
        ComposeScreen.await(page, "visa.pdf");
        ComposeScreen.tap(page, "visa.pdf");
        ComposeScreen.await(page, "Edit document");
        ComposeScreen.tap(page, "Add attachment");
        MultipleAttachmentFragment attachments = (MultipleAttachmentFragment) activity.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
        attachments.binding.downloadButton.performClick();
        await(page, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertNotNull(server.query("/api/v1/documents/D1"));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("visa.pdf"));
    }

    @Test
    public void aSavedDocumentsPageShowsItsFileNotASpinner() throws Exception {
        server.keep(DOCUMENTS, VISA);
        ItineraryDocBaseComposeActivity activity = open();
        View page = page(activity);
        ComposeScreen.await(page, "visa.pdf");
        ComposeScreen.tap(page, "visa.pdf");
        ComposeScreen.await(page, "Edit document");
        ComposeScreen.tap(page, "Add attachment");
        MultipleAttachmentFragment attachments = (MultipleAttachmentFragment) activity.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
        AttachmentFragment visa = (AttachmentFragment) attachments.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, visa.getProgressBar().getVisibility());
        assertEquals(View.VISIBLE, visa.getDocumentLayout().getVisibility());
    }
}
