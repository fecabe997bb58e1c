package app.di2;

import activities.ActivityEntryPoint;
import activities.ActivityInjector;

import itinerary.ItineraryInjector;

import launch.LaunchInjector;

import listeners.ListenerInjector;

import mileage.injection.MileageModuleInjector;
import mileage.injection.MileagePreferenceInjector;

import reports.ReportInjector;

/**
 * Activity-level component.
 */
public abstract class AppComponent implements ActivityInjector, ActivityEntryPoint, ListenerInjector, ReportInjector,
        ItineraryInjector, MileageModuleInjector, MileagePreferenceInjector, tr.a_2.a_3, tr.d_2, ur.e_2.a_2, xr.a_2,
        LaunchInjector {
}
