/*
 * One class plays two unrelated roles, depending on which constructor ran: a view binding for the
 * forward dialog and a coroutine DAO over the EngagementStats table. Both roles store into the
 * same Object fields, so one field holds a dialog view in one role and a prepared statement or
 * insert adapter in the other. The typed getters cast fields to views, and the DAO methods cast
 * rootOrDatabase to the database and hand this instance to their callables. Using a method from
 * the other role fails at its first cast with ClassCastException.
 */
package app.binding;

import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import com.zoho.zennonix.core.ZennonixDB;
import com.zoho.expense.R;

import app.data.dao.LogBatchCallable;
import app.engagement.DeleteByRowIdCallable;
import app.engagement.DeleteByRowIdStatement;
import app.engagement.DeleteExpiredCallable;
import app.engagement.DeleteExpiredStatement;
import app.engagement.DeleteFailedCallable;
import app.engagement.DeleteFailedStatement;
import app.engagement.EngagementDao;
import app.engagement.EngagementStats;
import app.engagement.FindStatsCallable;
import app.engagement.FindStatsOrNullCallable;
import app.engagement.IncrementFailedCounterCallable;
import app.engagement.IncrementFailedCounterStatement;
import app.engagement.InsertStatsAdapter;
import app.engagement.InsertStatsCallable;
import app.engagement.UpdateStatsAdapter;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/*
 * Shared holder: built from views it keeps the forward dialog's views, built from the
 * database it keeps the EngagementStats statements in the same fields.
 */
public final class EngagementStatsDaoImpl implements EngagementDao {

    /**
     * The fields pair up across the two roles. forwardDescEditText holds the insert adapter or the
     * description edit text; dialogMessage the increment statement or message text; dialogTitle
     * the delete-by-rowId statement or title; acceptButton the delete-failed statement or primary
     * button; secondaryButton the delete-expired statement or secondary button; rootOrDatabase the
     * database or the root layout.
     */
    public final Object dialogMessage;
    public final Object acceptButton;

    public final Object rootOrDatabase;
    public final Object forwardDescEditText;

    public final Object dialogTitle;

    /**
     * Database form: DAO methods cast rootOrDatabase to ZennonixDB, so only instances built
     * here may call them.
     */
    public EngagementStatsDaoImpl(ZennonixDB database) {
        // Every statement and adapter is built from the same database instance that the DAO
        // methods later pass to CoroutinesRoom.execute.
        this.rootOrDatabase = database;
        this.forwardDescEditText = new InsertStatsAdapter(database);
        new UpdateStatsAdapter(database);
        this.dialogMessage = new IncrementFailedCounterStatement(database);
        this.dialogTitle = new DeleteByRowIdStatement(database);
        this.acceptButton = new DeleteFailedStatement(database);
        this.secondaryButton = new DeleteExpiredStatement(database);
    }

    /**
     * View form for the forward dialog. Calling a DAO method on this form fails the ZennonixDB
     * cast.
     */
    public EngagementStatsDaoImpl(LinearLayout rootView, EditText description, RobotoLightTextView dialogMessage, RobotoRegularTextView dialogTitle, RobotoRegularTextView primaryButton, RobotoRegularTextView secondaryButton) {
        // Each final field must be assigned in both constructors, so this one assigns all six, the
        // same as the database constructor.
        this.rootOrDatabase = rootView;
        this.forwardDescEditText = description;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.acceptButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Declared after the constructors but assigned in both of them, like the other final fields.
     * Its position has no effect on initialisation.
     */
    public final Object secondaryButton;

    public static EngagementStatsDaoImpl inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the dialog view gets no parent layout
        // params and is not attached to anything until the caller places it.
        View inflate = layoutInflater.inflate(R.layout.common_forward_dialog, null, false);

        int id = R.id.description;
        EditText description = (EditText)ViewBindings.findChildViewById(inflate, id);
        if (description == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.dialog_message;
        RobotoLightTextView dialogMessage = (RobotoLightTextView)ViewBindings.findChildViewById(inflate, id);
        if (dialogMessage == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.dialog_title;
        RobotoRegularTextView dialogTitle = (RobotoRegularTextView)ViewBindings.findChildViewById(inflate, id);
        if (dialogTitle == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // double_button_layout must be present for inflate to succeed, even though the holder does
        // not store it.
        id = R.id.double_button_layout;
        LinearLayout doubleButtonLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, id);
        if (doubleButtonLayout == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.primary_button;
        RobotoRegularTextView primaryButton = (RobotoRegularTextView)ViewBindings.findChildViewById(inflate, id);
        if (primaryButton == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.secondary_button;
        RobotoRegularTextView secondaryButton = (RobotoRegularTextView)ViewBindings.findChildViewById(inflate, id);
        if (secondaryButton == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Only this path builds the view role, so the typed getters below work only on instances
        // returned from inflate.
        return new EngagementStatsDaoImpl((LinearLayout)inflate, description, dialogMessage, dialogTitle,
                primaryButton, secondaryButton);
    }

    /** The forward dialog's views under the names the report details screen reads (view form only). */
    public LinearLayout getRoot() { return (LinearLayout) rootOrDatabase; }

    /**
     * Each typed getter casts the shared field. On an instance built from the database, these
     * casts throw because the fields hold statements.
     */
    public RobotoRegularTextView getTitle() { return (RobotoRegularTextView) dialogTitle; }

    public RobotoLightTextView getMessage() { return (RobotoLightTextView) dialogMessage; }

    public EditText getInput() { return (EditText) forwardDescEditText; }

    public RobotoRegularTextView getForwardButton() { return (RobotoRegularTextView) acceptButton; }

    public RobotoRegularTextView getCancelButton() { return (RobotoRegularTextView) secondaryButton; }

    // The same views under the names the purchase request details read them by.
    public Object getTitleText() { return dialogTitle; }

    public Object getNotesInput() { return forwardDescEditText; }

    public Object getConfirmationText() { return dialogMessage; }

    public Object getContainer() { return rootOrDatabase; }

    @Override
    public Object deleteFailed(int i, Continuation<? super Unit> continuation) {
        // Passing true runs the callable inside a database transaction. The returned Object is
        // either the finished result or the coroutine suspension marker while the write is
        // pending.
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, true, new DeleteFailedCallable(this, i), continuation);
    }

    @Override
    public Object deleteExpired(long j, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, true, new DeleteExpiredCallable(this, j), continuation);
    }

    @Override
    public Object insert(EngagementStats engagementStats, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, true, new InsertStatsCallable(this, engagementStats), continuation);
    }

    @Override
    public Object incrementFailedCounter(int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, true, new IncrementFailedCounterCallable(this, i), continuation);
    }

    @Override
    public Object deleteByRowId(int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, true, new DeleteByRowIdCallable(this, i), continuation);
    }

    @Override
    public Object getAllStats(Continuation<? super Integer> continuation) {
        // Counts the rows rather than returning them, matching the Integer continuation. The
        // acquire count 0 means the query has no placeholders to bind.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM EngagementStats", 0);
        // Reads pass false, so they run outside a transaction. The CancellationSignal lets a
        // cancelled coroutine abort the query.
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, false, new CancellationSignal(), new LogBatchCallable(1, this, acquire), continuation);
    }

    @Override
    public Object getUnsyncedStats(Continuation<? super EngagementStats> continuation) {
        // Picks the row with the highest rowId. LIMIT 1 keeps at most one row, and an empty table
        // yields no row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1", 0);
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, false, new CancellationSignal(), new FindStatsOrNullCallable(this, acquire), continuation);
    }

    @Override
    public Object findByRowId(int i, Continuation<? super EngagementStats> continuation) {
        // Finds the nearest row below the given id. For example, with rowIds 3, 5 and 9, i = 9
        // yields 5, while i = 3 matches nothing. The acquire count 1 matches the single
        // placeholder.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1", 1);
        // Placeholder indexes start at 1, and the int id is widened to long for binding.
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute((ZennonixDB)this.rootOrDatabase, false, new CancellationSignal(), new FindStatsCallable(this, acquire), continuation);
    }
}
