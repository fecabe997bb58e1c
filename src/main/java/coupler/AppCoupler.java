package coupler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * What the mileage tracking screens need from the app that hosts them: the organisation, the
 * preferences, the screens to open and the events to track. The app implements it
 * (mileage.bridge.MileageFeatureImpl); the default methods are the names some screens use for
 * the same operations.
 */
public interface AppCoupler {

    /** The base address of the app's API, which relative route-map paths are appended to. */
    String getTrackingTag();

    void startMileageGps(Context context);

    /** The organisation's name. */
    String getOrgCurrency();

    boolean isGpsEnabled();

    /** Mails a file (a log or a stack trace) to support. */
    void showGpsTrackingNotice(Context context, String feedbackText);

    String getDateFormat();

    void trackEvent(String category, String action, HashMap<String, String> propertyMap);

    String getOrgId();

    Intent createExpenseDetailsIntent(String expenseId, String ralnoNiaId);

    /** The intent of the record mileage screen, or null when mileage is not set up. */
    Intent createRecordMileageIntent();

    String getMileageUnit();

    void handleApiError(int errorCode, Context context, String result);

    boolean needsMileageSetup();

    PendingIntent createMainPendingIntent();

    /** Whether automatic (drive-detected) mileage tracking is on. */
    boolean isAutoMileageEnabled();

    /** Whether the mileage tracking what's-new screen is still to be shown. */
    boolean canShowWhatsNew();

    default String getBaseUrl() {
        return getTrackingTag();
    }

    default void logEvent(String category, String action, HashMap<String, String> propertyMap) {
        trackEvent(category, action, propertyMap);
    }

    default void updateFeatureStatus(String category, String action, HashMap<String, String> propertyMap) {
        trackEvent(category, action, propertyMap);
    }

    default void showError(int errorCode, Context context, String result) {
        handleApiError(errorCode, context, result);
    }

    default void launch(Context context) {
        startMileageGps(context);
    }

    default boolean isMileageEnabled() {
        return isGpsEnabled();
    }

    default String getDateFilterValue() {
        return getDateFormat();
    }

    default String getMapsApiKey() {
        return getTrackingTag();
    }

    default String getOrganizationId() {
        return getOrgId();
    }

    default String organizationId() {
        return getOrgId();
    }

    default String distanceUnit() {
        return getMileageUnit();
    }

    default String getOrganizationName() {
        return getOrgCurrency();
    }

    default Intent createExpenseIntent() {
        return createRecordMileageIntent();
    }

    default Intent getRecordExpenseIntent() {
        return createRecordMileageIntent();
    }

    default Intent getViewExpenseIntent(String expenseId, String ralnoNiaId) {
        return createExpenseDetailsIntent(expenseId, ralnoNiaId);
    }

    default Intent getIntent() {
        return createRecordMileageIntent();
    }

    default Intent buildIntent(String expenseId, String ralnoNiaId) {
        return createExpenseDetailsIntent(expenseId, ralnoNiaId);
    }

    default void shareFile(Context context, String path) {
        showGpsTrackingNotice(context, path);
    }

    /** True while a manual GPS trip runs: it has to be stopped before automatic tracking is switched. */
    default boolean isManualTrackingDisabled() {
        return isGpsEnabled();
    }

    /** True when the organisation's plan lacks automatic mileage tracking (the plan-downgraded dialog). */
    default boolean shouldShowTrackingWarning() {
        return !isAutoMileageEnabled();
    }
}
