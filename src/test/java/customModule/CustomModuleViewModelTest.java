package customModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.PagingData;

import com.zoho.expense.expenseV2.common.model.ErrorState;
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;
import com.zoho.expense.expenseV2.ui.customModule.model.CustomViewsModel;
import com.zoho.expense.expenseV2.ui.customModule.model.DefaultFilter;
import com.zoho.expense.expenseV2.ui.customModule.model.HeaderAndSortColumn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import common.AppDelegate;
import core.result.Result;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import listing.ListingRepository;

/**
 * The custom module list's view model as the list screen drives it: the module's views load into
 * the filter maps (or into the error state), and the filter, approval type and error events change
 * the UI state by the view model's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomModuleViewModelTest {

    /** The views reply and what the view model asked for. */
    private static final class Views implements ListingRepository {
        final List<String> asked = new ArrayList<>();
        Flow<Result<?>> reply;

        @Override
        public Flow<Result<?>> getCustomModule(String api) {
            asked.add(api);
            return reply;
        }

        @Override
        public Flow<PagingData<CustomModuleListItem>> fetchItems(String api, String selectedCustomModuleFilter, List fields) {
            return FlowKt.emptyFlow();
        }
    }

    private static CustomModuleUiState state(CustomModuleViewModel viewModel) {
        return viewModel.mutableUiState.getValue();
    }

    @Test
    public void theModuleViewsBecomeItsFilters() {
        Views views = new Views();
        List<HeaderAndSortColumn> noColumns = Collections.emptyList();
        views.reply = FlowKt.flowOf(new Result.Success<>(new CustomViewsModel(
                Arrays.asList(new DefaultFilter("All", "Status.All", null),
                        new DefaultFilter("My approvals", "Status.MyApprovals", null),
                        new DefaultFilter(null, "Status.Draft", null)),
                Collections.singletonMap("Status.All", noColumns))));
        CustomModuleViewModel viewModel = new CustomModuleViewModel(views, (AppDelegate) RuntimeEnvironment.getApplication());
        viewModel.currentQuery = "cm_trip_requests";

        CustomViewsContinuationKt.getCustomViews(viewModel);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("cm_trip_requests"), views.asked);
        CustomModuleUiState loaded = state(viewModel);
        // Keyed by the filter's value; the approvals view and a filter without a label are left out.
        Map<String, String> filters = loaded.customModuleFilters;
        assertEquals(Collections.singletonMap("Status.All", "All"), filters);
        assertEquals(Collections.singletonMap("Status.All", noColumns), loaded.customViewsWithFilters);
        assertFalse(loaded.apiState.isLoading);
        assertFalse(viewModel.isLoading.getValue());
    }

    @Test
    public void aFailedLoadIsShownAndTheErrorEventClearsIt() {
        Views views = new Views();
        views.reply = FlowKt.flowOf(new Result.Failure(404, "The module is gone"));
        CustomModuleViewModel viewModel = new CustomModuleViewModel(views, (AppDelegate) RuntimeEnvironment.getApplication());

        CustomViewsContinuationKt.getCustomViews(viewModel);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new ErrorState(404, "The module is gone"), state(viewModel).apiState.errorState);
        assertTrue(state(viewModel).customModuleFilters.isEmpty());

        viewModel.handleEvent(new CustomModuleEvent.ErrorEvent(0));
        assertNull(state(viewModel).apiState.errorState);
    }

    @Test
    public void theApprovalTypeResetsTheFilterAndAFilterIsKept() {
        Views views = new Views();
        views.reply = FlowKt.emptyFlow();
        CustomModuleViewModel viewModel = new CustomModuleViewModel(views, (AppDelegate) RuntimeEnvironment.getApplication());

        viewModel.handleEvent(new CustomModuleEvent.UpdateFilter("Status.Approved"));
        assertEquals("Status.Approved", state(viewModel).selectedCustomModuleFilter);

        viewModel.handleEvent(new CustomModuleEvent.UpdateApprovalType("My Approvals"));
        assertEquals("My Approvals", state(viewModel).selectedApprovalType);
        assertEquals("Status.All", state(viewModel).selectedCustomModuleFilter);
    }
}
