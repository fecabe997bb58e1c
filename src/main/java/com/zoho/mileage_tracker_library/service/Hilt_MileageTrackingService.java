/*
 * Serves as the base of MileageTrackingService. It builds the service's dependency component
 * lazily and injects the service one time, before the platform onCreate work runs.
 */
package com.zoho.mileage_tracker_library.service;

import android.app.Service;

import trackingservice.MileageTrackingServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MileageTrackingService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock, with a volatile field, creates the manager only once
        // even if two threads race here.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag stops a repeated onCreate from injecting again. Injection runs before
        // super.onCreate, so locationRepository is already set when the subclass onCreate
        // continues.
        if (!injected) {
            injected = true;
            ((MileageTrackingServiceInjector) generatedComponent()).injectMileageTrackingService((MileageTrackingService) this);
        }
        super.onCreate();
    }
}
