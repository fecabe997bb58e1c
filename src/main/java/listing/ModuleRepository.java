/*
 * Implements the listing contract over three collaborators given at construction. View lookups go
 * straight to the remote view source. Item lists come from a Pager that gets the list source, view
 * source, page store, filter, endpoint and fields. ApiAction asks the list source for a paging
 * source whenever the Pager needs one.
 */
package listing;

import app.custommodule.paging.CustomModulePagingSource;

import kotlin.jvm.internal.Intrinsics;

import app.ui.components.DispatchAction;

import core.result.Result;

import customModule.remote.CustomModuleListSource;
import customModule.remote.CustomViewRemoteSource;

import androidx.paging.PagingData;
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import page.cache.PageStore;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

public final class ModuleRepository implements ListingRepository {

    /**
     * The constructor's parameter names do not match these fields: the first argument lands here,
     * the second in moduleSource and the third in dispatcher.
     */
    public final CustomModuleListSource api;
    public final CustomViewRemoteSource moduleSource;
    public final PageStore dispatcher;

    public ModuleRepository(
            CustomModuleListSource customDispatcherManager,
            CustomViewRemoteSource customModuleListSource,
            PageStore customModuleListDispatcher
    ) {
        this.api = customDispatcherManager;
        this.moduleSource = customModuleListSource;
        this.dispatcher = customModuleListDispatcher;
    }

    @Override
    public final Flow<PagingData<CustomModuleListItem>> fetchItems(
            String api,
            String selectedCustomModuleFilter,
            List fields
    ) {
        // Both checks throw if the endpoint or the filter is null; fields is not checked.
        Intrinsics.checkNotNullParameter(api, "api");
        // The parameter api shadows the field, so this.api below is the list source and the bare
        // api is the endpoint, passed after the filter.
        Intrinsics.checkNotNullParameter(selectedCustomModuleFilter, "selectedCustomModuleFilter");
        // Pages of 25 (the advances' paging config); the mediator receives the filter, endpoint
        // and fields, and the stored rows are paged from the local source.
        return (Flow<PagingData<CustomModuleListItem>>) (Object) new Pager<>(
                new PagingConfig(25, 25, false, 25), null,
                new CustomModulePagingSource(
                        this.api,
                        this.moduleSource,
                        this.dispatcher,
                        selectedCustomModuleFilter,
                        api,
                        fields
                ), new ApiAction(this)
        ).getFlow();
    }

    @Override
    public final Flow<Result<?>> getCustomModule(String api) {
        // The views come straight from the remote source.
        return (Flow<Result<?>>) (Object) this.moduleSource.getCustomViews(api);
    }

    /**
     * Fetches the module API value from the captured repository (was DispatchAction's third kind).
     */
    public static final class ApiAction implements kotlin.jvm.functions.Function0 {
        /**
         * Held as Object and cast on each invoke, so a target of any other type fails there with
         * ClassCastException.
         */
        public final Object target;

        public ApiAction(Object target) {
            this.target = target;
        }

        @Override
        public final Object invoke() {
				ModuleRepository moduleRepository = (ModuleRepository) this.target;
				Intrinsics.checkNotNullParameter(moduleRepository, "this$0");
				// Pager calls this factory whenever it needs a paging source, such as after
				// invalidation, and pages whatever the list source returns.
				return moduleRepository.api.getPagingSource();
        }
    }
}
