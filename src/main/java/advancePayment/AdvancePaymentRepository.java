package advancePayment;

import advancepayment3.AdvancePaymentLoadSuspend;

import app.company.json.DeleteAdvanceItemCoroutine;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import h7.c2_2;

import java.util.ArrayList;

import kt.i_2;

public interface AdvancePaymentRepository 
{
    /**
     * Returns COROUTINE_SUSPENDED while the operation is still pending, otherwise Unit.
     */
    public Object approveAdvancePayment(String advanceId, DeleteAdvanceItemCoroutine continuation);
    
    public Object deleteAdvancePayments(ArrayList advanceIds, i_2 continuation);
    
    /**
     * Keys are Integer page positions and items are AdvancePaymentListItem.
     */
    public c2_2<Integer, AdvancePaymentListItem> getPagingSource();
    
    public Object updateAdvancePayment(AdvancePaymentLoadSuspend advancePayment);
}
