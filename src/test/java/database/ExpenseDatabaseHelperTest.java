package database;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import clientapi.expenses.DistanceRate;
import clientapi.expenses.VehicleDetails;
import common.AppDelegate;
import model.ExpenseReport.ExpenseReportDetails;
import model.settings.Currency.Currency;

/**
 * ExpenseDatabaseHelper and ProviderBatchWriter on ZExpenseProvider, in the Application Robolectric
 * starts: a list the writer stores is read back by the helper for the current organization, and
 * an offline row is saved and deleted by its offline reference.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDatabaseHelperTest {

    private final AppDelegate app = (AppDelegate) RuntimeEnvironment.getApplication();

    private static Currency currency(String id, String code) {
        Currency currency = new Currency();
        currency.setCurrency_id(id);
        currency.setCurrency_code(code);
        return currency;
    }

    private static ArrayList<String> codes(ArrayList<?> currencies) {
        ArrayList<String> codes = new ArrayList<>();
        for (Object currency : currencies) {
            codes.add(((Currency) currency).getCurrency_code());
        }
        return codes;
    }

    @Test
    public void aStoredListIsReadBackForTheCurrentOrganizationOnly() {
        app.orgId = "10";
        ContentResolver resolver = app.getContentResolver();
        ProviderBatchWriter.writeCurrencies(new ArrayList<>(Arrays.asList(currency("c9", "JPY"))), resolver, "20", false);
        ProviderBatchWriter.writeCurrencies(new ArrayList<>(Arrays.asList(currency("c1", "EUR"), currency("c2", "USD"))), resolver, "10", true);
        ExpenseDatabaseHelper helper = new ExpenseDatabaseHelper(app);

        // mask 28: the current organization's rows in the provider's order
        assertEquals(Arrays.asList("EUR", "USD"), codes(ExpenseDatabaseHelper.queryWithDefaults(helper, 102, null, null, null, 28)));

        // Writing with delete replaces this organization's list and keeps the other one's.
        ProviderBatchWriter.writeCurrencies(new ArrayList<>(Arrays.asList(currency("c3", "GBP"))), resolver, "10", true);
        assertEquals(Arrays.asList("GBP"), codes(ExpenseDatabaseHelper.queryWithDefaults(helper, 102, null, null, null, 28)));
        assertEquals(Arrays.asList("JPY"), codes(helper.queryEntities(102, null, "companyID=?", new String[]{"20"}, "")));
    }

    @Test
    public void anOfflineRowIsSavedAndDeletedByItsReference() {
        app.orgId = "10";
        ExpenseDatabaseHelper helper = new ExpenseDatabaseHelper(app);
        for (String reference : new String[]{"off1", "off2"}) {
            ContentValues values = new ContentValues();
            values.put("companyID", "10");
            values.put("unique_offline_ref_id", reference);
            // mask 2: no id, so the row is inserted
            ExpenseDatabaseHelper.upsertEntityDefault(helper, 186, null, values, false, 2);
        }

        helper.deleteEntityByType(186, "off1");

        try (Cursor cursor = ExpenseDatabaseHelper.queryWithSelection(helper, "companyID=?", new String[]{"10"})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("off2", cursor.getString(cursor.getColumnIndexOrThrow("unique_offline_ref_id")));
        }
    }

    @Test
    public void aFilteredOrSearchedPageOfReportsIsStoredWithItsColumnsBesideTheList() {
        app.orgId = "10";
        ExpenseReportDetails report = new ExpenseReportDetails();
        report.setReport_id("R5");
        report.setReport_name("Offsite");
        ContentResolver resolver = app.getContentResolver();
        // The sync service's writes of a filtered and of a searched first page.
        ProviderBatchWriter.writeExpenseReports(4, new ArrayList<>(Arrays.asList(report)), resolver, "10", true, false, false, true);
        ProviderBatchWriter.writeExpenseReports(4, new ArrayList<>(Arrays.asList(report)), resolver, "10", false, true, false, true);
        for (android.net.Uri table : new android.net.Uri[] {ContractUris.ExpenseReportsFilterContract.contentUri,
                ContractUris.ExpenseReportsSearchContract.contentUri}) {
            try (Cursor cursor = resolver.query(table, new String[] {"report_name"}, "companyID=?", new String[] {"10"}, null)) {
                assertEquals(1, cursor.getCount());
                cursor.moveToFirst();
                assertEquals("Offsite", cursor.getString(0));
            }
        }
    }

    @Test
    public void vehicleTypesAndVehiclesAreReadByTheirPolicyAndType() {
        app.orgId = "10";
        ContentResolver resolver = app.getContentResolver();
        DistanceRate car = new DistanceRate(0);
        car.unit = "car";
        car.vehicleType = "Car";
        car.rate = 0.5;
        ProviderBatchWriter.writeVehicleTypes(new ArrayList<>(Arrays.asList(car)), resolver, "10", "p1");
        VehicleDetails van = new VehicleDetails(0);
        van.vehicleId = "v1";
        van.vehicleType = "car";
        ProviderBatchWriter.writeVehicles(new ArrayList<>(Arrays.asList(van)), resolver, "10", "p1");
        ExpenseDatabaseHelper helper = new ExpenseDatabaseHelper(app);

        ArrayList<?> types = helper.queryEntities(143, null, "companyID=? AND policy_id=?", new String[]{"10", "p1"}, "");
        assertEquals("Car", ((DistanceRate) types.get(0)).vehicleType);
        assertEquals(0.5, ((DistanceRate) types.get(0)).rate, 0);
        ArrayList<?> vehicles = helper.queryEntities(79, null, "companyID=? AND vehicle_type=?", new String[]{"10", "car"}, "");
        assertEquals("v1", ((VehicleDetails) vehicles.get(0)).vehicleId);
    }
}
