package reports;

/**
 * What the activity component is taken as by the report details screen, which has nothing injected:
 * it declares nothing.
 */
public interface ReportInjector {
}
