/*
 * Fills fields of the mileage tracking service and the expense service with objects taken from the
 * given MileageComponent.
 */
package app.di2;

import com.zoho.mileage_tracker_library.service.MileageTrackingService;

import app.company.json.CompanyResponseParser;

import expenseservice.ZExpenseServiceInjector;

import service.ZExpenseService;

import servicecomponent.ServiceMembersInjector;

import trackingservice.MileageTrackingServiceInjector;

public final class ServiceInjector implements ZExpenseServiceInjector, ServiceMembersInjector, MileageTrackingServiceInjector {
    public final MileageComponent component;

    @Override
    public final void injectMileageTrackingService(MileageTrackingService mileageTrackingService) {
        // Each injected service gets its own new LocationRepository, separate from those inside
        // the sync objects.
        mileageTrackingService.locationRepository = this.component.createMileageConfig();
    }

    @Override
    public final void injectZExpenseService(ZExpenseService zExpenseService) {
        // The parser wraps the component's cached advance payment repository, so services share
        // one repository.
        zExpenseService.paymentRepository = new CompanyResponseParser(this.component.advancePaymentRepositoryProvider.get());
    }

    public ServiceInjector(MileageComponent mileageComponent) {
        this.component = mileageComponent;
    }

}
