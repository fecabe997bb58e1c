package com.zoho.mileage_tracker_library.service;

import android.app.Service;

import di.TrackingServiceInjector;

import managers.ServiceComponentHolder;

import components.ComponentSource;

/**
 * Builds the component lazily and injects the service once before Service.onCreate runs.
 */
public abstract class Hilt_MileageTrackingService extends Service implements ComponentSource {
    public volatile ServiceComponentHolder component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; component is volatile, so a second thread sees a fully built
        // holder.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentHolder(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag prevents a second injection if onCreate is reached again through a subclass.
        if (!injected) {
            injected = true;
            ((TrackingServiceInjector) generatedComponent()).inject((MileageTrackingService) this);
        }
        super.onCreate();
    }
}
