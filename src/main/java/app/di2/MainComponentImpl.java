/*
 * Implements the activity-level Hilt component that ComponentPair builds. It fills activity fields
 * from providers on the application component, lists which view-model classes Hilt may create, and
 * makes the view-model and fragment sub-component builders. Both the view-model factory and h
 * create a new ViewModelComponentImpl from the same application and retained components. i passes
 * this component itself to each FragmentBuilder. The key map is rebuilt on every call to b.
 */
package app.di2;

import activities.MainActivity;
import activities.advancepayment.AdvancePaymentsDetailsActivity;

import app.company.json.CompanyResponseParser;

import com.zoho.mileage_tracker_library.activities.MileageModuleActivity;
import com.zoho.mileage_tracker_library.activities.MileagePreferenceActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import main.MainNavigationActivity;

import viewmodels.ViewModelComponentImpl;

public final class MainComponentImpl extends AppComponent {
    /**
     * This instance, kept under a field so it can be handed to fragment builders.
     */
    public final MainComponentImpl self = this;

    public final MileageComponent applicationComponent;

    public final ActivityComponentImpl activityComponentHolder;

    public MainComponentImpl(MileageComponent appComponent, ActivityComponentImpl activityComponent) {
        this.applicationComponent = appComponent;
        this.activityComponentHolder = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory a() {
        // Because a() calls b(), each factory request rebuilds the key map and creates a new
        // view-model component.
        Map<Class<?>, Boolean> viewModelKeys = b();
        ActivityComponentImpl activityComponent = activityComponentHolder;
        MileageComponent appComponent = applicationComponent;
        ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl(appComponent, activityComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponent);
    }

    @Override
    public final Map<Class<?>, Boolean> b() {
        // Every key maps to the same TRUE. The keys are fully qualified class names as strings.
        Boolean value = Boolean.TRUE;
        Map entries = new LinkedHashMap();
        entries.put("app.expense.managepayments.ManagePaymentsViewModel", value);
        entries.put("card.ui.state.CardViewModel", value);
        entries.put("card.ui.state.IssueRequestVirtualCardViewModel", value);
        entries.put("card.ui.state.MatchExpenseViewModel", value);
        entries.put("card.CardEnrollmentViewModel", value);
        entries.put("mileage.viewmodel.WorkHourViewModel", value);
        entries.put("com.zoho.mileage_tracker_library.connectors.TrackingVM", value);
        entries.put("advancepayment4.AdvancePaymentViewModel", value);
        entries.put("mileage.viewmodel.TrackingPreferenceViewModel", value);
        entries.put("app.ralnonia.RalnoNiaVM", value);
        entries.put("customModule.CustomModuleViewModel", value);
        entries.put("app.itinerary2.AttachmentViewModel", value);
        // The wrapper is unmodifiable, so callers cannot add keys. With the twelve entries above,
        // the empty branch is not reached. LazyClassKeyMap turns this string-keyed map into the
        // class-keyed map that the method returns.
        Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final void injectMainNavigationActivity(MainNavigationActivity activity) {
        // MainActivity, DashboardFragment, HomeFragment and ExpenseListFragment are filled from
        // this same provider.
        activity.mileageApplicationUtil = applicationComponent.mileageSyncProvider.get();
    }

    @Override
    public final void injectAdvancePaymentsDetailsActivity(AdvancePaymentsDetailsActivity activity) {
        // Each injection wraps the repository from the provider in a new CompanyResponseParser.
        activity.toHandleJavaFile = new CompanyResponseParser(applicationComponent.advancePaymentRepositoryProvider.get());
    }

    @Override
    public final void injectMileageModuleActivity(MileageModuleActivity activity) {
        MileageComponent appComponent = applicationComponent;
        // MileagePreferenceActivity and MileageLogsFragment are filled from these same two
        // providers.
        activity.typography = appComponent.appCouplerHolderProvider.get();
        activity.coupler = appComponent.appCouplerProvider.get();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        activity.mileageRepository = applicationComponent.mileageSyncProvider.get();
    }

    @Override
    public final void injectMileagePreferenceActivity(MileagePreferenceActivity activity) {
        MileageComponent appComponent = applicationComponent;
        activity.typography = appComponent.appCouplerHolderProvider.get();
        activity.coupler = appComponent.appCouplerProvider.get();
    }

    @Override
    public final ViewModelComponentImpl h() {
        ActivityComponentImpl activityComponent = activityComponentHolder;
        MileageComponent appComponent = applicationComponent;
        // A new view-model component is made on each call, built from the same pair of parents as
        // the one inside the factory from a().
        return new ViewModelComponentImpl(appComponent, activityComponent);
    }

    @Override
    public final FragmentComponentBuilder i() {
        // A new FragmentBuilder is made on each call, given the application, retained and activity
        // components.
        return new FragmentBuilder(applicationComponent, activityComponentHolder, self);
    }

    public static final class KeyConstants {
        public static final int INITIAL = 0;
    }
}
