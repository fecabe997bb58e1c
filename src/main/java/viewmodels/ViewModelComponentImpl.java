package viewmodels;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di2.ActivityComponentImpl;
import app.di2.MileageComponent;
import app.di2.ProviderComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import advancePayment.PagedFlowProviderImpl;

import advancepayment2.AdvancePaymentRepository;

import advancepayment4.AdvancePaymentViewModel;

import app.card.datasource.ExpenseRequestsImpl;
import app.expense.managepayments.ManagePaymentsViewModel;
import app.workhour.WorkHourRepoImpl;

import card.CardEnrollmentViewModel;
import card.ui.state.CardViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.MatchExpenseViewModel;

import com.zoho.mileage_tracker_library.connectors.TrackingVM;

import common.Hilt_AppDelegate;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;

import data.remote.SyncApi;
import data.remote.SyncApiImpl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import mileage.viewmodel.WorkHourViewModel;

import payments.PaymentRepository;

import repository.OfflineLogRepository;

import javax.inject.Provider;

/**
 * Builds the view-model component Hilt's view model factory asks the activity component for, from
 * the saved state and lifecycle of the view model being created.
 */
public final class ViewModelComponentImpl implements ViewModelComponentBuilder {
    public final MileageComponent applicationComponent;
    public final ActivityComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentImpl(MileageComponent applicationComponent, ActivityComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new Component(applicationComponent, savedStateHandle);
    }

    /**
     * The view-model component: one provider per view model the screens ask Hilt for (the names
     * the activity component's view-model keys hold), each building its view model from the
     * application component's providers and the view model's saved state.
     */
    public static final class Component extends ProviderComponent {
        public final MileageComponent applicationComponent;
        public final SavedStateHandle savedStateHandle;

        public Component(MileageComponent applicationComponent, SavedStateHandle savedStateHandle) {
            this.applicationComponent = applicationComponent;
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
            map.put("app.expense.managepayments.ManagePaymentsViewModel", new SwitchingProvider(this, 0));
            map.put("card.ui.state.CardViewModel", new SwitchingProvider(this, 1));
            map.put("card.ui.state.IssueRequestVirtualCardViewModel", new SwitchingProvider(this, 2));
            map.put("card.ui.state.MatchExpenseViewModel", new SwitchingProvider(this, 3));
            map.put("card.CardEnrollmentViewModel", new SwitchingProvider(this, 4));
            map.put("mileage.viewmodel.WorkHourViewModel", new SwitchingProvider(this, 5));
            map.put("com.zoho.mileage_tracker_library.connectors.TrackingVM", new SwitchingProvider(this, 6));
            map.put("advancepayment4.AdvancePaymentViewModel", new SwitchingProvider(this, 7));
            map.put("mileage.viewmodel.TrackingPreferenceViewModel", new SwitchingProvider(this, 8));
            map.put("app.ralnonia.RalnoNiaVM", new SwitchingProvider(this, 9));
            map.put("customModule.CustomModuleViewModel", new SwitchingProvider(this, 10));
            map.put("app.itinerary2.AttachmentViewModel", new SwitchingProvider(this, 11));
            return LazyClassKeyMap.of(map);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        /** The application, as the graph's context module holds it. */
        public final Hilt_AppDelegate appDelegate() {
            return Preconditions.checkNotNullFromProvides((Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule));
        }

        /** The card screens' repository: the card rows kept on the device, the card requests, the paging store. */
        public final SyncApi syncApi() {
            MileageComponent graph = applicationComponent;
            return new SyncApiImpl(graph.cardRepositoryProvider.get(), new ExpenseRequestsImpl(graph.cardApiProvider.get()), graph.pageDetailsRepositoryProvider.get());
        }
    }

    /** Builds the view model of its id; a new one each call (the view model store keeps it). */
    public static final class SwitchingProvider implements Provider<ViewModel> {
        public final Component component;
        public final int id;

        public SwitchingProvider(Component component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public ViewModel get() {
            MileageComponent graph = component.applicationComponent;
            switch (id) {
                case 0:
                    return new ManagePaymentsViewModel(new PaymentRepository(graph.expenseReportApiProvider.get()));
                case 1:
                    return new CardViewModel(component.syncApi(), component.appDelegate());
                case 2:
                    return new IssueRequestVirtualCardViewModel(component.syncApi(), component.appDelegate(), component.savedStateHandle);
                case 3:
                    return new MatchExpenseViewModel(component.syncApi(), component.appDelegate(), component.savedStateHandle);
                case 4:
                    return new CardEnrollmentViewModel(component.syncApi(), component.appDelegate(), component.savedStateHandle);
                case 5:
                    return new WorkHourViewModel(new WorkHourRepoImpl(graph.workHourApiProvider.get(), graph.databaseProvider.get()));
                case 6:
                    return new TrackingVM(new OfflineLogRepository(graph.createOfflineMileageLogsDao()), graph.appCouplerHolderProvider.get(), graph.appCouplerProvider.get());
                case 7:
                    return new AdvancePaymentViewModel(new AdvancePaymentRepository(graph.advancePaymentRepositoryProvider.get(),
                            new PagedFlowProviderImpl(graph.advancePaymentApiProvider.get()), graph.pageDetailsRepositoryProvider.get()), component.appDelegate());
                case 8:
                    return new mileage.viewmodel.TrackingPreferenceViewModel(MileageComponent.createRalnoNiaSync(graph));
                case 9:
                    // The logs list: the logs repository on the tracker's database and server access.
                    return new app.ralnonia.RalnoNiaVM(new app.ralnonia.repository.RalnoNiaRepositoryImpl(graph.createTripRepository(),
                            new k7.LocationSettings(graph.mileageApiProvider.get(), graph.tripApiProvider.get())),
                            MileageComponent.createRalnoNiaSync(graph), component.appDelegate(), component.savedStateHandle);
                case 10:
                    // A custom module's list: its records paged from the device's rows, the module's
                    // views and pages from the server, the paging store.
                    return new customModule.CustomModuleViewModel(new listing.ModuleRepository(graph.customModuleRepositoryProvider.get(),
                            new customModule.remote.CustomViewRemoteSourceImpl(graph.customViewsApiProvider.get()), graph.pageDetailsRepositoryProvider.get()),
                            component.appDelegate());
                case 11:
                    // The itinerary documents screen: its requests through the travel documents API.
                    return new app.itinerary2.AttachmentViewModel(new seldetor.SeldeTorRepository(graph.seldeTorApiProvider.get()), component.savedStateHandle);
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
