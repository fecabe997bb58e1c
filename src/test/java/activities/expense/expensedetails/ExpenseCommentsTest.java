package activities.expense.expensedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;
import com.zoho.finance.model.comments.CommentDetails;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.autocomplete.CommentsFragment;
import appserver.AppServerStandIn;
import testsupport.SignedInServer;
import database.ContractUris;

/** An expense's history (the details' History tab) and its comments (the Comment action of a report's expense). */
@RunWith(RobolectricTestRunner.class)
public class ExpenseCommentsTest {

    private AppServerStandIn server;
    private String expense;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        try (InputStream in = getClass().getResourceAsStream("expense_e1.json")) {
            expense = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The expense as the report's expense list left it in the local table, which the details read.
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "e1");
        row.put("amount", "90.00");
        row.put("date", "2026-12-01");
        row.put("currency_code", "GBP");
        row.put("mileage_type", "non_mileage");
        row.put("exp_report_id", "r1");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The History tab lists the comments and history entries the server gives with the expense. */
    @Test
    public void theHistoryTabListsTheExpensesHistory() throws Exception {
        String withHistory = expense.substring(0, expense.lastIndexOf('}', expense.lastIndexOf('}') - 1))
                + ",\"comments\":[{\"comment_id\":\"h1\",\"description\":\"Expense created\",\"commented_by\":\"Ann\",\"type\":\"system\"},"
                + "{\"comment_id\":\"h2\",\"description\":\"Amount changed\",\"commented_by\":\"Ann\",\"type\":\"system\"}]}}";
        server.keep("/api/v3/77/e1", withHistory);
        ExpenseDetailsActivity details = open(intent("list"));
        assertEquals("Cafe Nero", details.mBinding.hintLabel.getText().toString());

        Fragment history = ((androidx.fragment.app.FragmentPagerAdapter) details.mBinding.pager.getAdapter()).getItem(1);
        assertEquals(details.getString(R.string.ze_common_history), details.mBinding.pager.getAdapter().getPageTitle(1).toString());
        details.mBinding.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findHistoryList(details);
        assertNotNull(list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A report's expense offers Comment: it opens the comments drawer on the expense's comments, and a new comment goes to the report's comments (request 165). */
    @Test
    public void commentOpensTheExpensesCommentsAndSendsANewOne() throws Exception {
        server.keep("/api/v3/77/e1", expense.replace("\"report_id\": \"\"", "\"report_id\": \"r1\""));
        Intent intent = intent("from_page_expense_report");
        CommentDetails comment = new CommentDetails();
        comment.setComment_id("c1");
        comment.setComments("Please attach the bill");
        comment.setType("user_comments");
        comment.setEntity_id("e1");
        ArrayList<CommentDetails> comments = new ArrayList<>();
        comments.add(comment);
        intent.putExtra("commentsList", comments);
        ExpenseDetailsActivity details = open(intent);

        assertEquals(details.getString(R.string.trips_comment), details.mBinding.navigationSection.primaryMenuOption.getText().toString());
        details.mBinding.navigationSection.primaryOptionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, details.mBinding.drawerSection.rootView.getVisibility());
        CommentsFragment fragment = (CommentsFragment) details.getSupportFragmentManager().findFragmentByTag("commentsFragment");
        assertEquals(1, fragment.getComments().size());
        assertEquals("Please attach the bill", fragment.getComments().get(0).getComments());

        // The server answers a comment with the comment as saved.
        server.replyWith("/api/v3/165/r1", new JSONObject().put("approval_history", new JSONObject().put("approval_history_id", "c2")
                .put("commented_by", "Ann").put("commented_by_id", "701").put("comments", "Attached now").put("photo_url", "")
                .put("date_formatted", "").put("expense_id", "e1").put("type", "user_comments")).toString());
        fragment.addComment("Attached now", null);
        idleUntil(() -> server.stored("/api/v3/165/r1") != null);
        assertTrue(server.stored("/api/v3/165/r1"), server.stored("/api/v3/165/r1").contains("Attached now"));
        idleUntil(() -> "c2".equals(fragment.getComments().get(fragment.getComments().size() - 1).getComment_id()));
        assertEquals(2, fragment.getComments().size());
        assertEquals("c2", fragment.getComments().get(1).getComment_id());
    }

    /** Confirming a comment's delete sends the delete of that comment on the report (request 166). */
    @Test
    public void confirmingACommentsDeleteSendsIt() throws Exception {
        server.keep("/api/v3/77/e1", expense.replace("\"report_id\": \"\"", "\"report_id\": \"r1\""));
        server.keep("/api/v3/166/r1/c1", "{}");
        Intent intent = intent("from_page_expense_report");
        CommentDetails comment = new CommentDetails();
        comment.setComment_id("c1");
        comment.setComments("Please attach the bill");
        comment.setType("user_comments");
        ArrayList<CommentDetails> comments = new ArrayList<>();
        comments.add(comment);
        intent.putExtra("commentsList", comments);
        ExpenseDetailsActivity details = open(intent);
        details.mBinding.navigationSection.primaryOptionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentsFragment fragment = (CommentsFragment) details.getSupportFragmentManager().findFragmentByTag("commentsFragment");

        fragment.showDeleteDialog("c1");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> server.query("/api/v3/166/r1/c1") != null);
        assertNotNull(server.query("/api/v3/166/r1/c1"));
    }

    /** A comment whose text came only as its description is listed with that text. */
    @Test
    public void aCommentWithItsTextInTheDescriptionIsListed() throws Exception {
        server.keep("/api/v3/77/e1", expense.replace("\"report_id\": \"\"", "\"report_id\": \"r1\""));
        Intent intent = intent("from_page_expense_report");
        CommentDetails comment = new CommentDetails();
        comment.setComment_id("c1");
        comment.setCommented_by("Ann");
        comment.setDescription("Please attach the bill");
        ArrayList<CommentDetails> comments = new ArrayList<>();
        comments.add(comment);
        intent.putExtra("commentsList", comments);
        ExpenseDetailsActivity details = open(intent);

        details.mBinding.navigationSection.primaryOptionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentsFragment fragment = (CommentsFragment) details.getSupportFragmentManager().findFragmentByTag("commentsFragment");
        TextView text = fragment.binding.recyclerView.getChildAt(0).findViewById(R.id.commented_value);
        assertEquals("Please attach the bill", text.getText().toString());
    }

    private static Intent intent(String src) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailsActivity.class);
        intent.putExtra("entity", 1);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("isOffline", false);
        intent.putExtra("src", src);
        return intent;
    }

    private static ExpenseDetailsActivity open(Intent intent) throws InterruptedException {
        ExpenseDetailsActivity details = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup().get();
        idleUntil(() -> details.mPstr.expenseDetails != null && details.mPstr.expenseDetails.getExpenseId() != null);
        idleUntil(() -> details.mBinding.pager.getAdapter() != null);
        return details;
    }

    private static RecyclerView findHistoryList(ExpenseDetailsActivity details) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof advancepayment.details.CommentHistoryFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
