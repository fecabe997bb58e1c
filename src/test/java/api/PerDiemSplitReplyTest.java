package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import response.ResponseHolder;

/** ApiController reads the per diem split (requests 218 and 219, the rules' /calculate) from the reply's "data". */
@RunWith(RobolectricTestRunner.class)
public class PerDiemSplitReplyTest {

    private static final String SPLIT = "{\"code\":0,\"message\":\"success\",\"data\":{\"per_diems\":[{\"per_diem_id\":\"77\","
            + "\"supplements\":[{\"supplement_id\":\"12\",\"name\":\"Lodging\"}]}],\"components\":[{\"expense_type_id\":\"4\"}],"
            + "\"expenses\":[{\"date\":\"2026-03-02\"}],\"error_summary\":[]}}";

    @Test
    public void theRulesSplitReadsItsDaysPerDiemsAndComponents() {
        ResponseHolder holder = new ResponseHolder();
        ApiController.readData(219, SPLIT, holder);
        assertEquals("2026-03-02", holder.getDrataniaSplit().getExpenses().get(0).getDate());
        assertEquals("12", holder.getDrataniaSplit().getPer_diems().get(0).getSupplements().get(0).getExpense_type_id());
        // "components" stands for the expense types too.
        assertEquals("4", holder.getDrataniaSplit().getExpenseTypes().get(0).getExpense_type_id());
    }

    @Test
    public void anotherRequestOrAReplyWithoutASplitGivesNone() {
        ResponseHolder holder = new ResponseHolder();
        ApiController.readData(220, SPLIT, holder);
        ApiController.readData(218, "{\"code\":0,\"message\":\"success\"}", holder);
        // Data of another shape: the days' expense types as the save request sends them ("4,9").
        ApiController.readData(218, "{\"code\":0,\"data\":{\"expenses\":[{\"expense_types\":\"4,9\"}]}}", holder);
        assertNull(holder.getDrataniaSplit());
    }
}
