/*
 * Declares the advance payment list storage operations as Kotlin suspend functions seen from Java:
 * each write takes a Continuation and returns Object, while reads come back as a paging source.
 */
package advancepayment.db;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public interface AdvancePaymentDao {

    public abstract Object insertAll(ArrayList<AdvancePaymentListItem> arrayList, Continuation continuation);


    public abstract AdvancePaymentListQuery getAll();


    public abstract Object deleteAll(Continuation continuation);


    public abstract Object deleteById(String advancePaymentId, Continuation deleteAdvanceItemCoroutine);
}
