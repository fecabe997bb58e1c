package trackingservice;

import com.zoho.mileage_tracker_library.service.MileageTrackingService;

/** The service component's injector of the mileage tracking service. */
public interface MileageTrackingServiceInjector {
    void injectMileageTrackingService(MileageTrackingService mileageTrackingService);
}
