/*
 * Defines the activity-level Hilt component as an abstract class that gathers the injector
 * interfaces for activities, listeners, reports, itineraries, mileage screens and launch, together
 * with Hilt's view-model and fragment entry points. Each Hilt entry-point method is final and only
 * forwards to one abstract method, so a subclass wires the graph by implementing a, b, h and i
 * plus the injector methods. The entry points cannot be overridden separately. MainComponentImpl
 * in this package is such a subclass.
 */
package app.di2;

import activities.ActivityEntryPoint;
import activities.ActivityInjector;

import itinerary.ItineraryInjector;

import launch.LaunchInjector;

import listeners.ListenerInjector;

import mileage.injection.MileageModuleInjector;
import mileage.injection.MileagePreferenceInjector;

import reports.ReportInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/**
 * Activity-level component.
 */
public abstract class AppComponent implements ActivityInjector, ActivityEntryPoint, ListenerInjector, ReportInjector,
        ItineraryInjector, MileageModuleInjector, MileagePreferenceInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent,
        LaunchInjector {
    /** The factory factory of the activity's view models. */
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    /** The names of the view model classes the graph provides. */
    public abstract Map<Class<?>, Boolean> b();

    /**
     * Backs getViewModelComponentBuilder; in MainComponentImpl each call returns a new builder.
     */
    public abstract ViewModelComponentBuilder h();

    /**
     * Backs fragmentComponentBuilder; in MainComponentImpl each call returns a new
     * FragmentBuilder.
     */
    public abstract FragmentComponentBuilder i();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's default view-model factory for the activity is obtained here, so what a() builds
        // decides which view models can be created.
        return a();
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The map's keys must match the view-model classes that a() is able to create.
        return b();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return h();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return i();
    }
}
