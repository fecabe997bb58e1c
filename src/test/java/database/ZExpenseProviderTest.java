package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * ZExpenseProvider reached through the ContentResolver, by the authority the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
public class ZExpenseProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues merchant(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("companyID", "10");
        values.put("merchant_id", id);
        values.put("merchant_name", name);
        return values;
    }

    @Test
    public void anInsertedRowIsReadBackByQuery() {
        Uri uri = resolver.insert(ContractUris.MerchantsContract.contentUri, merchant("m1", "Cafe"));
        assertEquals("content://com.zoho.expense/merchants/m1", String.valueOf(uri));
        try (Cursor cursor = resolver.query(ContractUris.MerchantsContract.contentUri, null, "companyID=?", new String[]{"10"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Cafe", cursor.getString(cursor.getColumnIndexOrThrow("merchant_name")));
        }
    }

    @Test
    public void anUnknownUriIsRefused() {
        try {
            resolver.query(Uri.parse("content://com.zoho.expense/nothing"), null, null, null, null);
            fail();
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().startsWith("Unknown uri: "));
        }
    }

    @Test
    public void aBatchThatFailsWritesNothing() throws Exception {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(ContractUris.MerchantsContract.contentUri).withValues(merchant("m2", "Deli")).build());
        operations.add(ContentProviderOperation.newInsert(ContractUris.MerchantsContract.contentUri).withValue("no_such_column", "x").build());
        try {
            resolver.applyBatch("com.zoho.expense", operations);
            fail();
        } catch (SQLException e) {
            e.getMessage();
        }
        try (Cursor cursor = resolver.query(ContractUris.MerchantsContract.contentUri, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
