package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the service component of one service (Hilt's service component manager asks the
 * application component for it).
 */
public final class ServiceBuilder implements ServiceComponentBuilder {
    public final MileageComponent applicationComponent;
    public Service service;

    public ServiceBuilder(MileageComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceInjector(applicationComponent);
    }
}
