package advancepayment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.paging.LoadType;
import androidx.paging.PagingConfig;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import com.zoho.expense.database.ZExpenseRoomDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import advancePayment.AdvancePaymentRepositoryImpl;
import advancePayment.PagedFlowProvider;
import core.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import page.cache.PageStoreImpl;

/** The advance list's page request: what it asks the server for, and a failed page. */
@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentPagingSourceTest {

    private final List<LinkedHashMap<String, String>> asked = new ArrayList<>();

    private Object refresh(String search, Result<?> reply) throws InterruptedException {
        ZExpenseRoomDatabase db = ZExpenseRoomDatabase.Factory.getInstance(RuntimeEnvironment.getApplication());
        PagedFlowProvider server = (filters, page, perPage) -> {
            asked.add(filters);
            return (kotlinx.coroutines.flow.Flow) FlowKt.flowOf((Object) reply);
        };
        AdvancePaymentPagingSource source = new AdvancePaymentPagingSource(new AdvancePaymentRepositoryImpl(db.advancePaymentDao()),
                server, new PageStoreImpl(db.pageDetailsDao()), "Type.Advance,Status.All", search);
        PagingState<Integer, ?> state = new PagingState<>(new ArrayList<>(), null, new PagingConfig(25), 0);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> source.load(LoadType.REFRESH, (PagingState) state, (Continuation) done));
    }

    @Test
    public void aSearchAsksForItsTextAndTheFilterAlways() throws Exception {
        refresh("Pune", Result.Empty.INSTANCE);
        refresh("", Result.Empty.INSTANCE);
        assertEquals("Pune", asked.get(0).get("search_text"));
        assertEquals("Type.Advance,Status.All", asked.get(0).get("filter_by"));
        assertFalse(asked.get(1).containsKey("search_text"));
        assertEquals("Type.Advance,Status.All", asked.get(1).get("filter_by"));
    }

    @Test
    public void aFailedPageIsAnError() throws Exception {
        assertTrue(refresh("", new Result.Failure(4, "Problem in connection. Please try again.")) instanceof RemoteMediator.MediatorResult.Error);
    }
}
