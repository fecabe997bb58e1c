/*
 * One-argument callback holder that picks its body from lambdaId, and the target's type depends on
 * that id. With id 0 the target is a Function1, and any string received is turned into a request
 * for "otp_permission_screen". With id 1 the target is an ArrayList of rows, and the callback
 * places rows of Placeables one under another. With any other id the target is a
 * CardEnrollmentViewModel, which receives the key's modulus and exponent as events.
 */
package app.mileage.ui;

import card.ui.state.CardEvent;
import card.CardEnrollmentViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardSSNEncryption;
import com.zoho.expense.expenseV2.ui.card.model.EncryptionKey;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorCallback implements Function1 {
    public final int lambdaId;
    public final Object target;

    public SelectorCallback(int i, Object obj) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                String str = (String) obj;
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$showSheet");
                // The incoming string is only checked for null; its value has no effect on which
                // sheet is requested.
                Intrinsics.checkNotNullParameter(str, "it");
                function1.invoke("otp_permission_screen");
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                // target is a list of rows, each a list of Placeable.
                ArrayList arrayList = (ArrayList) this.target;
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                // Places each row left to right; the next row starts below the tallest item.
                Iterator it = arrayList.iterator();
                int i = 0;
                while (it.hasNext()) {
                    List<Placeable> list = (List) it.next();
                    int i2 = 0;
                    for (Placeable flowItem : list) {
                        // x restarts at 0 for each row and grows by each item's width, so items of
                        // widths 10 and 20 land at x 0 and x 10 on the same y.
                        scope.place(flowItem, i2, i, 0.0f);
                        i2 += flowItem.getWidth();
                    }
                    Iterator it2 = list.iterator();
                    Integer num = null;
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        // The tallest item is found with a strict comparison, so among equal
                        // heights the first one stays; a row with one item uses that item's height
                        // directly.
                        if (it2.hasNext()) {
                            Integer valueOf = Integer.valueOf(((Placeable) next).getHeight());
                            do {
                                Object next2 = it2.next();
                                Integer valueOf2 = Integer.valueOf(((Placeable) next2).getHeight());
                                if (valueOf.compareTo(valueOf2) < 0) {
                                    next = next2;
                                    valueOf = valueOf2;
                                }
                            } while (it2.hasNext());
                        }
                        num = Integer.valueOf(((Placeable) next).getHeight());
                    }
                    // For rows with heights (5, 8) and (3), the second row is placed at y 8 and y
                    // ends at 11. An empty row leaves num null and adds 0, so the following row
                    // starts at the same y.
                    i += num != null ? num.intValue() : 0;
                }
                return Unit.INSTANCE;
            default:
                CardSSNEncryption cardSSNEncryption = (CardSSNEncryption) obj;
                CardEnrollmentViewModel issueRequestVirtualCardViewModel = (CardEnrollmentViewModel) this.target;
                Intrinsics.checkNotNullParameter(issueRequestVirtualCardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(cardSSNEncryption, "data");
                EncryptionKey data = cardSSNEncryption.getData();
                // A response without key data sends no events, so the view model gets neither a
                // modulus nor an exponent update from this call.
                if (data != null) {
                    String modulus = data.getModulus();
                    if (modulus == null) {
                        // A missing modulus or exponent is sent as an empty string rather than
                        // skipped, and the modulus event is always sent before the exponent event.
                        modulus = "";
                    }
                    issueRequestVirtualCardViewModel.onEvent(new CardEvent.UpdateModulus(modulus));
                    String exponent = data.getExponent();
                    if (exponent == null) {
                        exponent = "";
                    }
                    issueRequestVirtualCardViewModel.onEvent(new CardEvent.UpdateExponent(exponent));
                }
                return Unit.INSTANCE;
        }
    }
}
