package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import database.ContractUris;
import testsupport.ServerExpense;
import testsupport.SignedInServer;

/** The sync service's expense search: its page goes to the search table, beside the list's and the filter's. */
@RunWith(RobolectricTestRunner.class)
public class ZExpenseServiceSearchTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        server.keep("/api/v1/expenses", "{\"expenses\":[" + ServerExpense.json("E2", "Taxi") + "],"
                + "\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void search(String text) {
        Intent request = new Intent(RuntimeEnvironment.getApplication(), ZExpenseService.class)
                .putExtra("entity", 1).putExtra("page", 1).putExtra("isSearch", true).putExtra("searchText", text);
        Robolectric.buildService(ZExpenseService.class, request).create().get().onHandleIntent(request);
    }

    private static int rows(Uri table) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void aSearchAsksForItsTextAndItsPageReplacesTheSearchTablesRows() {
        ContentValues earlier = new ContentValues();
        earlier.put("companyID", "10");
        earlier.put("expense_id", "E1");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.ExpensesSearchContract.contentUri, earlier);

        search("Taxi");

        assertTrue(server.query("/api/v1/expenses").contains("search_text=Taxi"));
        assertEquals(1, rows(ContractUris.ExpensesSearchContract.contentUri));
        assertEquals(0, rows(ContractUris.ExpensesFilterContract.contentUri));
        assertEquals(0, rows(ContractUris.ExpensesContract.contentUri));
    }
}
