package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import response.ResponseHolder;

/** ApiController reads an expense reply (module 77) into the holder's expense details and a list reply (159) into its expenses. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseReplyTest {

    private String expense;

    @Before
    public void setUp() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/activities/expense/expensedetails/expense_e1.json")) {
            expense = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    private static String withCode(String json) {
        return "{\"code\":0,\"message\":\"success\"," + json.substring(1);
    }

    @Test
    public void anExpenseReplyFillsTheExpenseDetails() {
        ResponseHolder holder = ApiController.parseReply(withCode(expense), null);
        assertEquals("e1", holder.getExpenseDetails().getExpenseId());
        assertEquals("90.00", holder.getExpenseDetails().amount);
        assertEquals("duplicate", holder.getExpenseDetails().policyViolations.get(0).getSub_type());
    }

    /** The details parser needs every key it reads with get*: one missing drops the expense. */
    @Test
    public void anExpenseWithoutARequiredKeyGivesNoDetails() {
        ResponseHolder holder = ApiController.parseReply(withCode(expense.replace("\"merchant_id\": \"\",", "")), null);
        assertNull(holder.getExpenseDetails());
        assertEquals(0, holder.getCode());
    }

    @Test
    public void aListReplyFillsTheExpensesInOrder() {
        String e1 = expense.substring(expense.indexOf(':') + 1, expense.lastIndexOf('}'));
        ResponseHolder holder = ApiController.parseReply(withCode("{\"expenses\":[" + e1 + "," + e1.replace("\"e1\"", "\"e2\"") + "]}"), null);
        assertEquals(holder.getMessage(), 2, holder.getExpenses().size());
        assertEquals("e2", holder.getExpenses().get(1).getExpenseId());
    }
}
