package app.card.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.node.e_2$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.composables.PlaceholderViews;
import app.itinerary.ui2.ItineraryOrTransactionContent;
import app.status.StatusComposables;
import app.ui2.DividersKt;
import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;
import card.ui.state.CardViewModel;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.ui.card.model.Transaction;
import com.zoho.expense.expenseV2.ui.card.model.TransactionCommentsItem;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$h;
import h2.b_2$l;

import java.util.List;

import u2.hc_2;

/**
 * Composable screens for one card transaction: the detail screen, its summary block and the rows
 * of its comment history.
 */
public final class TransactionScreensKt {

    /**
     * Displays the detailed view of a card transaction.
     */
    public static final void TransactionDetailScreen(int i, androidx.navigation.e_2 navController, String transactionId, String transactionStatus, y2.j_2 composer) {
        tt.l_2.g(navController, "navController");
        y2.k_2 composerImpl = composer.o(517198509);
        Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        composerImpl.e(1890788296);
        // A store owner must be present, because the view model is created from it. Without one
        // the screen fails at once with an IllegalStateException instead of drawing without state.
        androidx.lifecycle.a1_2 storeOwner = z6.a_2.a(composerImpl);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        tr.b_2 factory = v6.a_2.a(storeOwner, composerImpl);
        composerImpl.e(1729797275);
        // Owners that provide default creation extras pass them on to the factory. Any other owner
        // gets the fallback extras value.
        y6.a_2 creationExtras = storeOwner instanceof androidx.lifecycle.i_2
                ? ((androidx.lifecycle.i_2) storeOwner).getDefaultViewModelCreationExtras() : y6.a_2.a_3.b;
        androidx.lifecycle.v0_2 model = z6.b_2.a(CardViewModel.class, storeOwner, factory, creationExtras, composerImpl);
        composerImpl.U(false);
        composerImpl.U(false);
        CardViewModel viewModel = (CardViewModel) model;
        // The screen state is read from the view model's transactionDetailState, so any change to
        // that state redraws the screen content.
        y2.l1_2 cardTransactionDetailScreenState = fw.a_2.e(viewModel.transactionDetailState, composerImpl);
        // The effect is handed the context, the view model and the transaction id, so the load for
        // this id is started from here.
        y2.n0_2.f(dt.u_2.a, new CardTransactionDetailEffect(context, viewModel, transactionId, null), composerImpl);
        // Both gradient stops use the same status colour at different alphas: 0.1 at the top and
        // 0.05 below. An unknown status still gives a gradient, in whatever colour getStatusColor
        // returns for it.
        q3.q0_2[] backgroundColors = new q3.q0_2[2];
        long firstColor = q3.q0_2.c(0.1F, StatusComposables.getStatusColor(transactionStatus, composerImpl));
        backgroundColors[0] = new q3.q0_2(firstColor);
        long secondColor = q3.q0_2.c(0.05F, StatusComposables.getStatusColor(transactionStatus, composerImpl));
        backgroundColors[1] = new q3.q0_2(secondColor);
        q3.r1_2 backgroundGradient = q3.j0_2.a_2.a(et.o_2.l(backgroundColors));
        hc_2.b(androidx.compose.foundation.layout.f_2.c, g3.d_2.c(-972816783, new ScaffoldContent(backgroundGradient, navController), composerImpl), null,
                null, null, 0, 0L, 0L, null, g3.d_2.c(1391386748, new CardScreenContent(viewModel, cardTransactionDetailScreenState, context), composerImpl), composerImpl, 805306422, 508);
        // The restart scope is given the same four arguments, so a recomposition of this screen
        // alone redraws it with the same navController, id and status.
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new ItineraryOrTransactionContent(i, navController, transactionId, transactionStatus);
        }
    }

    /**
     * Draws one comment in the history as a row. The left column holds a dot and, unless the
     * comment is last, a vertical line down to the next dot. The right column holds the comment
     * text and its date.
     */
    public static final void TransactionCommentItem(TransactionCommentsItem transactionCommentsItem, boolean isLast, y2.j_2 composer, int i) {
        int dirty;
        y2.k_2 composerImpl = composer.o(-692916399);
        // Bits 14 of i describe the comment argument and bits 112 describe isLast. An argument is
        // only compared against its previous value when the caller has not already set its bits.
        int itemBits = i & 14;
        if (itemBits == 0) {
            dirty = (composerImpl.I(transactionCommentsItem) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 112) == 0) {
            dirty = composerImpl.c(isLast) ? dirty | 32 : dirty | 16;
        }
        // With mask 91, a value of 18 means neither argument changed. The body is then skipped if
        // the composer allows skipping; otherwise the row is emitted again.
        if ((dirty & 91) != 18 || !composerImpl.r()) {
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.c_2.a(modifierCompanion);
            composerImpl.e(693286680);
            d4.f0_2 rowPolicy = h2.a2_2.a(h2.b_2.a, k3.b_2.a_2.j, composerImpl);
            composerImpl.e(-1323940314);
            int rowKeyHash = composerImpl.P;
            y2.r1_2 rowLocals = composerImpl.Q();
            f4.e_2.c_4.getClass();
            e_2$a nodeConstructor = f4.e_2.a_2.b_4;
            g3.a_2 rowContent = d4.w_2.a(rowModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeConstructor);
            } else {
                composerImpl.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(rowPolicy, setMeasurePolicy, composerImpl);
            e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(rowLocals, setLocals, composerImpl);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The composite key hash is written to the node only when it is being inserted or when
            // the stored hash differs, so unchanged nodes are not rewritten.
            if (composerImpl.O || !tt.l_2.b(composerImpl.f(), rowKeyHash)) {
                androidx.lifecycle.r0_2.c(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
            }
            q.g_2.a(0, rowContent, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
            FillElement fillMaxHeight = androidx.compose.foundation.layout.f_2.b;
            composerImpl.e(-483455358);
            b_2$l top = h2.b_2.c;
            k3.d_2.a_2 start = k3.b_2.a_2.m;
            d4.f0_2 dotColumnPolicy = h2.p_2.a(top, start, composerImpl);
            composerImpl.e(-1323940314);
            int dotColumnKeyHash = composerImpl.P;
            y2.r1_2 dotColumnLocals = composerImpl.Q();
            g3.a_2 dotColumnContent = d4.w_2.a(fillMaxHeight);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeConstructor);
            } else {
                composerImpl.z();
            }
            iu.v_2.e(dotColumnPolicy, setMeasurePolicy, composerImpl);
            iu.v_2.e(dotColumnLocals, setLocals, composerImpl);
            if (composerImpl.O || !tt.l_2.b(composerImpl.f(), dotColumnKeyHash)) {
                androidx.lifecycle.r0_2.c(dotColumnKeyHash, composerImpl, dotColumnKeyHash, setCompositeKeyHash);
            }
            q.g_2.a(0, dotColumnContent, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
            // The dot is padded 5dp on the left and 4dp above and below, so it lines up with the
            // divider that starts under it.
            ImagesKt.ImageContent(R.drawable.ic_dot, androidx.compose.foundation.layout.e_2.j(modifierCompanion, a4.s_2.f(R.dimen.zf_size_5dp, composerImpl), a4.s_2.f(R.dimen.zf_size_4dp, composerImpl), 0.0f, a4.s_2.f(R.dimen.zf_size_4dp, composerImpl), 4), null, null, null, composerImpl, 0, 28);
            composerImpl.J(198219032);
            // Only comments before the last one are joined to the next by a line
            if (!isLast) {
                DividersKt.VerticalDivider(androidx.compose.foundation.layout.e_2.j(modifierCompanion, a4.s_2.f(R.dimen.zf_size_8dp, composerImpl), 0.0f, 0.0f, 0.0f, 14), k4.b_2.a(R.color.ze_soft_blue, composerImpl), R.dimen.size_1dp, composerImpl, 0, 0);
            }
            // The boolean pattern passed here must match the groups opened for the dot column.
            // Changing the order of these closing calls unbalances the composer groups.
            k.y_2.c(composerImpl, false, false, true, false);
            composerImpl.U(false);
            // The text column is pushed 15dp right of the dot column and fills the row height.
            androidx.compose.ui.g_2 textColumnModifier = androidx.compose.foundation.layout.e_2.j(fillMaxHeight, a4.s_2.f(R.dimen.zf_size_15dp, composerImpl), 0.0f, 0.0f, 0.0f, 14);
            composerImpl.e(-483455358);
            d4.f0_2 textColumnPolicy = h2.p_2.a(top, start, composerImpl);
            composerImpl.e(-1323940314);
            int textColumnKeyHash = composerImpl.P;
            y2.r1_2 textColumnLocals = composerImpl.Q();
            g3.a_2 textColumnContent = d4.w_2.a(textColumnModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeConstructor);
            } else {
                composerImpl.z();
            }
            iu.v_2.e(textColumnPolicy, setMeasurePolicy, composerImpl);
            iu.v_2.e(textColumnLocals, setLocals, composerImpl);
            if (composerImpl.O || !tt.l_2.b(composerImpl.f(), textColumnKeyHash)) {
                androidx.lifecycle.r0_2.c(textColumnKeyHash, composerImpl, textColumnKeyHash, setCompositeKeyHash);
            }
            q.g_2.a(0, textColumnContent, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
            String commentsItem;
            // A null comment item or a null comment gives an empty string, so richText is never
            // handed null.
            if (transactionCommentsItem == null || (commentsItem = transactionCommentsItem.getComment()) == null) {
                commentsItem = "";
            }
            FormFieldsKt.richText(commentsItem, null, null, k4.b_2.a(R.color.black_semi_transparent, composerImpl), ev.b_2.l(a4.s_2.f(R.dimen.zf_size_16dp, composerImpl), 4294967296L), 0L, 0L, 0, null, 0, false, null, composerImpl, 0, 0, 4070);
            String commentsItem2;
            // The date falls back to an empty string in the same way and keeps its 10dp vertical
            // padding even when empty.
            if (transactionCommentsItem == null || (commentsItem2 = transactionCommentsItem.getDateFormatted()) == null) {
                commentsItem2 = "";
            }
            FormFieldsKt.plainText(commentsItem2, androidx.compose.foundation.layout.e_2.h(modifierCompanion, 0.0f, a4.s_2.f(R.dimen.zf_size_10dp, composerImpl), 1), null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15dp, composerImpl), 4294967296L), 0L, 0L, 0, 0, 0, composerImpl, 0, 1004);
            // These two closing calls end the text column and then the outer row, in that order.
            k.y_2.c(composerImpl, false, true, false, false);
            k.y_2.c(composerImpl, false, true, false, false);
        } else {
            composerImpl.v();
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new CommentsItemContent(transactionCommentsItem, isLast, i);
        }
    }

    /**
     * Draws the summary for a transaction, all null-tolerant: a status-tinted header with icon,
     * amount label and value, a card with id, status chip, date and payee, and a card listing the
     * comment history. A null transaction shows empty strings and the warning icon.
     */
    public static final void TransactionSummary(final Transaction transaction, y2.j_2 composer, int i) {
        y2.k_2 composerImpl = composer.o(-664160074);
        String transactionStatus;
        if (transaction == null || (transactionStatus = transaction.getTransactionStatus()) == null) {
            transactionStatus = "";
        }
        // The summary gradient is lighter than the detail screen's, with alpha 0.05 at the top and
        // 0.01 below. A null status is coloured as the empty string.
        long firstColor = q3.q0_2.c(0.05f, StatusComposables.getStatusColor(transactionStatus, composerImpl));
        q3.q0_2 firstBackgroundColor = new q3.q0_2(firstColor);
        String secondTransactionStatus;
        if (transaction == null || (secondTransactionStatus = transaction.getTransactionStatus()) == null) {
            secondTransactionStatus = "";
        }
        q3.q0_2[] backgroundColors = new q3.q0_2[2];
        backgroundColors[0] = firstBackgroundColor;
        long secondColor = q3.q0_2.c(0.01f, StatusComposables.getStatusColor(secondTransactionStatus, composerImpl));
        backgroundColors[1] = new q3.q0_2(secondColor);
        q3.r1_2 backgroundGradient = q3.j0_2.a_2.a(et.o_2.l(backgroundColors));
        androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
        androidx.compose.ui.g_2 backgroundModifier = androidx.compose.foundation.c_2.a(modifierCompanion, backgroundGradient);
        composerImpl.e(-483455358);
        b_2$l top = h2.b_2.c;
        d4.f0_2 columnPolicy = h2.p_2.a(top, k3.b_2.a_2.m, composerImpl);
        composerImpl.e(-1323940314);
        int columnKeyHash = composerImpl.P;
        y2.r1_2 columnLocals = composerImpl.Q();
        f4.e_2.c_4.getClass();
        e_2$a nodeConstructor = f4.e_2.a_2.b_4;
        g3.a_2 columnContent = d4.w_2.a(backgroundModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(nodeConstructor);
        } else {
            composerImpl.z();
        }
        e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
        iu.v_2.e(columnPolicy, setMeasurePolicy, composerImpl);
        e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
        iu.v_2.e(columnLocals, setLocals, composerImpl);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        if (composerImpl.O || !tt.l_2.b(composerImpl.f(), columnKeyHash)) {
            androidx.lifecycle.r0_2.c(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
        }
        q.g_2.a(0, columnContent, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.g_2 headerPadding = androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0f, a4.s_2.f(R.dimen.zf_size_10dp, composerImpl), 0.0f, 0.0f, 13);
        k3.d_2.a_2 centerHorizontally = k3.b_2.a_2.n;
        androidx.compose.ui.g_2 headerModifier = headerPadding.i(new HorizontalAlignElement(centerHorizontally));
        composerImpl.e(-483455358);
        d4.f0_2 headerPolicy = h2.p_2.a(top, centerHorizontally, composerImpl);
        composerImpl.e(-1323940314);
        int headerKeyHash = composerImpl.P;
        y2.r1_2 headerLocals = composerImpl.Q();
        g3.a_2 headerContent = d4.w_2.a(headerModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(nodeConstructor);
        } else {
            composerImpl.z();
        }
        iu.v_2.e(headerPolicy, setMeasurePolicy, composerImpl);
        iu.v_2.e(headerLocals, setLocals, composerImpl);
        if (composerImpl.O || !tt.l_2.b(composerImpl.f(), headerKeyHash)) {
            androidx.lifecycle.r0_2.c(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash);
        }
        q.g_2.a(0, headerContent, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
        String transactionStatus2;
        if (transaction == null || (transactionStatus2 = transaction.getTransactionStatus()) == null) {
            transactionStatus2 = "";
        }
        // Icon for the transaction status
        int statusIcon;
        // The status is matched by hash first and then confirmed with equals. "reversed" and
        // "captured" give the success icon, "declined" gives the cancel icon, and any other value,
        // including the empty string, gives the warning icon. A string that shares a hash but
        // differs in text also falls to warning.
        switch (transactionStatus2.hashCode()) {
            case -1500711525:
                {
                    // The equals result is ignored here, because this case and its fallback both
                    // pick the warning icon.
                    transactionStatus2.equals("authorized");
                    statusIcon = R.drawable.ic_warning_with_bg;
                    break;
                }
            case -264500798:
                if (transactionStatus2.equals("reversed")) {
                    statusIcon = R.drawable.ic_success_with_bg;
                    break;
                }
                statusIcon = R.drawable.ic_warning_with_bg;
                break;
            case -49733154:
                if (!transactionStatus2.equals("captured")) {
                    statusIcon = R.drawable.ic_warning_with_bg;
                    break;
                }
                statusIcon = R.drawable.ic_success_with_bg;
                break;
            case 568196142:
                if (!transactionStatus2.equals("declined")) {
                    statusIcon = R.drawable.ic_warning_with_bg;
                    break;
                }
                statusIcon = R.drawable.ic_cancel_with_bg;
                break;
            default:
                statusIcon = R.drawable.ic_warning_with_bg;
                break;
        }
        ImagesKt.ImageContent(statusIcon, androidx.compose.foundation.layout.f_2.m(modifierCompanion, a4.s_2.f(R.dimen.size_50dp, composerImpl)), null, null, null, composerImpl, 0, 28);
        String amountLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.amount, composerImpl);
        long amountLabelSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_16sp, composerImpl), 4294967296L);
        // The amount label is centred, with 8dp above and 2dp below to separate it from the value.
        FormFieldsKt.plainText(amountLabel, androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0f, a4.s_2.f(R.dimen.zf_size_8dp, composerImpl), 0.0f, a4.s_2.f(R.dimen.zf_size_2dp, composerImpl), 5), new y4.h_2(3), 0L, amountLabelSize, 0L, 0L, 0, 0, 0, composerImpl, 0, 1000);
        Amount amount;
        String str;
        // Each of the transaction, its Amount and the formatted value may be null. Any null gives
        // an empty amount text.
        if (transaction == null || (amount = transaction.getAmount()) == null || (str = amount.getValueFormatted()) == null) {
            str = "";
        }
        FormFieldsKt.captionText(str, null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_20sp, composerImpl), 4294967296L), 0L, 0L, 0, null, composerImpl, 0, 494);
        k.y_2.c(composerImpl, false, true, false, false);
        float detailsCornerRadius = a4.s_2.f(R.dimen.zf_size_8dp, composerImpl);
        PlaceholderViews.ContentContainer(androidx.compose.foundation.layout.e_2.f(modifierCompanion, a4.s_2.f(R.dimen.zf_size_15dp, composerImpl)), 0L, 0L, detailsCornerRadius, false, false, null, g3.d_2.c(-250185467, new st.q_2() {
            @Override
            public final Object l(Object boxScopeArg, Object composerArg, Object changedArg) {
                h2.i_2 BoxWithRoundedCorners = (h2.i_2) boxScopeArg;
                y2.j_2 composer2 = (y2.j_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                tt.l_2.g(BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
                // Changed-bit mask 81 equal to 16 means the card content's inputs are unchanged,
                // so it is skipped when the composer allows.
                if ((intValue & 81) == 16 && composer2.r()) {
                    composer2.v();
                } else {
                    androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
                    androidx.compose.ui.g_2 detailsModifier = androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_20dp, composer2));
                    b_2$h spaceBetween = h2.b_2.g;
                    composer2.e(-483455358);
                    d4.f0_2 detailsPolicy = h2.p_2.a(spaceBetween, k3.b_2.a_2.m, composer2);
                    composer2.e(-1323940314);
                    int detailsKeyHash = composer2.C();
                    y2.r1_2 detailsLocals = composer2.x();
                    f4.e_2.c_4.getClass();
                    e_2$a innerNodeConstructor = f4.e_2.a_2.b_4;
                    g3.a_2 detailsContent = d4.w_2.a(detailsModifier);
                    // The content needs an applier to attach nodes to. When none is present the
                    // call throws instead of building a detached layout.
                    if (composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer2.q();
                    if (composer2.l()) {
                        composer2.K(innerNodeConstructor);
                    } else {
                        composer2.z();
                    }
                    e_2$a_2$d innerSetMeasurePolicy = f4.e_2.a_2.f_3;
                    iu.v_2.e(detailsPolicy, innerSetMeasurePolicy, composer2);
                    e_2$a_2$f innerSetLocals = f4.e_2.a_2.e_4;
                    iu.v_2.e(detailsLocals, innerSetLocals, composer2);
                    e_2$a_2$a innerSetCompositeKeyHash = f4.e_2.a_2.i;
                    if (composer2.l() || !tt.l_2.b(composer2.f(), detailsKeyHash)) {
                        j.a_2.c(detailsKeyHash, composer2, detailsKeyHash, innerSetCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, detailsContent, new y2.p2_2<>(composer2), composer2, 2058660585);
                    androidx.compose.ui.g_2 firstRowModifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0f);
                    composer2.e(693286680);
                    k3.d_2.b_2 centerVertically = k3.b_2.a_2.j;
                    d4.f0_2 firstRowPolicy = h2.a2_2.a(spaceBetween, centerVertically, composer2);
                    composer2.e(-1323940314);
                    int firstRowKeyHash = composer2.C();
                    y2.r1_2 firstRowLocals = composer2.x();
                    g3.a_2 firstRowContent = d4.w_2.a(firstRowModifier);
                    if (composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer2.q();
                    if (composer2.l()) {
                        composer2.K(innerNodeConstructor);
                    } else {
                        composer2.z();
                    }
                    iu.v_2.e(firstRowPolicy, innerSetMeasurePolicy, composer2);
                    iu.v_2.e(firstRowLocals, innerSetLocals, composer2);
                    if (composer2.l() || !tt.l_2.b(composer2.f(), firstRowKeyHash)) {
                        j.a_2.c(firstRowKeyHash, composer2, firstRowKeyHash, innerSetCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, firstRowContent, new y2.p2_2<>(composer2), composer2, 2058660585);
                    String transactionIdLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_transaction_id, composer2);
                    Transaction currentTransaction = transaction;
                    String transactionId;
                    if (currentTransaction == null || (transactionId = currentTransaction.getTransactionId()) == null) {
                        transactionId = "";
                    }
                    // The id takes 0.7 of the row width and the chip takes the remaining 0.3, so
                    // the two weights sum to 1.
                    FormFieldsKt.labelWithValue(0, h2.b2_2.a(companion, 0.7f), transactionIdLabel, transactionId, composer2);
                    composer2.J(440586557);
                    // TextUtils.isEmpty treats null and "" alike, so the status chip is left out
                    // when the status is missing. The id then keeps only its 0.7 share.
                    if (!TextUtils.isEmpty(currentTransaction != null ? currentTransaction.getTransactionStatus() : null)) {
                        String transactionStatus3;
                        if (currentTransaction == null || (transactionStatus3 = currentTransaction.getTransactionStatus()) == null) {
                            transactionStatus3 = "";
                        }
                        String transactionStatusFormatted;
                        if (currentTransaction == null
                                || (transactionStatusFormatted = currentTransaction.getTransactionStatusFormatted()) == null) {
                            transactionStatusFormatted = "";
                        }
                        FormFieldsKt.tagChip(transactionStatus3, transactionStatusFormatted, androidx.compose.foundation.layout.f_2.t(h2.b2_2.a(companion, 0.3f)), 0L, composer2, 0, 8);
                    }
                    // These closing calls end the chip group and then the first row's node and
                    // groups. They must mirror the open calls above exactly.
                    composer2.A();
                    composer2.F();
                    composer2.H();
                    composer2.F();
                    composer2.F();
                    androidx.compose.ui.g_2 secondRowModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.j(companion, 0.0f, a4.s_2.f(R.dimen.zf_size_14dp, composer2), 0.0f, 0.0f, 13), 1.0f);
                    composer2.e(693286680);
                    d4.f0_2 secondRowPolicy = h2.a2_2.a(spaceBetween, centerVertically, composer2);
                    composer2.e(-1323940314);
                    int secondRowKeyHash = composer2.C();
                    y2.r1_2 secondRowLocals = composer2.x();
                    g3.a_2 secondRowContent = d4.w_2.a(secondRowModifier);
                    if (composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer2.q();
                    if (composer2.l()) {
                        composer2.K(innerNodeConstructor);
                    } else {
                        composer2.z();
                    }
                    iu.v_2.e(secondRowPolicy, innerSetMeasurePolicy, composer2);
                    iu.v_2.e(secondRowLocals, innerSetLocals, composer2);
                    if (composer2.l() || !tt.l_2.b(composer2.f(), secondRowKeyHash)) {
                        j.a_2.c(secondRowKeyHash, composer2, secondRowKeyHash, innerSetCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, secondRowContent, new y2.p2_2<>(composer2), composer2, 2058660585);
                    String string = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_transaction_date, composer2);
                    String authorizationDateFormatted;
                    if (currentTransaction == null
                            || (authorizationDateFormatted = currentTransaction.getAuthorizationDateFormatted()) == null) {
                        authorizationDateFormatted = "";
                    }
                    // The date takes 0.6 of the row and the payee takes 0.4, again summing to 1.
                    FormFieldsKt.labelWithValue(0, h2.b2_2.a(companion, 0.6f), string, authorizationDateFormatted, composer2);
                    String string2 = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_payee, composer2);
                    String merchantName;
                    if (currentTransaction == null || (merchantName = currentTransaction.getMerchantName()) == null) {
                        merchantName = "";
                    }
                    FormFieldsKt.labelWithValue(0, androidx.compose.foundation.layout.f_2.t(h2.b2_2.a(companion, 0.4f)), string2, merchantName, composer2);
                    // This run of closing calls ends the second row and then the details column,
                    // innermost first.
                    composer2.F();
                    composer2.H();
                    composer2.F();
                    composer2.F();
                    composer2.F();
                    composer2.H();
                    composer2.F();
                    composer2.F();
                }
                return dt.u_2.a;
            }
        }, composerImpl), composerImpl, 12804096, 70);
        k.y_2.c(composerImpl, false, true, false, false);
        String historyTitle = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_transaction_history, composerImpl);
        long historyTitleSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_17sp, composerImpl), 4294967296L);
        FormFieldsKt.captionText(historyTitle, androidx.compose.foundation.layout.e_2.h(modifierCompanion, a4.s_2.f(R.dimen.zf_size_15dp, composerImpl), 0.0f, 2), null, 0L, historyTitleSize, 0L, 0L, 0, null, composerImpl, 0, 492);
        float historyCornerRadius = a4.s_2.f(R.dimen.zf_size_8dp, composerImpl);
        PlaceholderViews.ContentContainer(androidx.compose.foundation.layout.e_2.f(modifierCompanion, a4.s_2.f(R.dimen.zf_size_15dp, composerImpl)), 0L, 0L, historyCornerRadius, false, false, null, g3.d_2.c(410980879, new st.q_2() {
            @Override
            public final Object l(Object boxScopeArg, Object composerArg, Object changedArg) {
                h2.i_2 BoxWithRoundedCorners = (h2.i_2) boxScopeArg;
                y2.j_2 composer2 = (y2.j_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                tt.l_2.g(BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
                if ((intValue & 81) == 16 && composer2.r()) {
                    composer2.v();
                } else {
                    androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
                    float outerPadding = a4.s_2.f(R.dimen.zf_size_20dp, composer2);
                    androidx.compose.ui.g_2 historyModifier = androidx.compose.foundation.layout.e_2.g(companion,
                            a4.s_2.f(R.dimen.zf_size_10dp, composer2), outerPadding);
                    composer2.e(-483455358);
                    d4.f0_2 historyPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer2);
                    composer2.e(-1323940314);
                    int historyKeyHash = composer2.C();
                    y2.r1_2 historyLocals = composer2.x();
                    f4.e_2.c_4.getClass();
                    e_2$a innerNodeConstructor = f4.e_2.a_2.b_4;
                    g3.a_2 historyContent = d4.w_2.a(historyModifier);
                    if (composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer2.q();
                    if (composer2.l()) {
                        composer2.K(innerNodeConstructor);
                    } else {
                        composer2.z();
                    }
                    iu.v_2.e(historyPolicy, f4.e_2.a_2.f_3, composer2);
                    iu.v_2.e(historyLocals, f4.e_2.a_2.e_4, composer2);
                    e_2$a_2$a innerSetCompositeKeyHash = f4.e_2.a_2.i;
                    if (composer2.l() || !tt.l_2.b(composer2.f(), historyKeyHash)) {
                        j.a_2.c(historyKeyHash, composer2, historyKeyHash, innerSetCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, historyContent, new y2.p2_2<>(composer2), composer2, 2058660585);
                    // A null transaction gives a null list, and then no comment rows are drawn at
                    // all. An empty list likewise draws nothing inside the padded card.
                    Transaction currentTransaction = transaction;
                    List<TransactionCommentsItem> transactionComments;
                    if (currentTransaction != null) {
                        transactionComments = currentTransaction.getTransactionComments();
                    } else {
                        transactionComments = null;
                    }
                    composer2.J(1146990206);
                    if (transactionComments != null) {
                        int index = 0;
                        for (Object comment : transactionComments) {
                            int position = index + 1;
                            // The index goes negative only if the count overflows int. In that
                            // case the loop throws instead of passing a wrong position.
                            if (index < 0) {
                                et.o_2.p();
                                throw null;
                            }
                            // A comment is marked last when its 1-based position equals the list
                            // size. With 3 comments only the third has position 3, so it alone is
                            // drawn without the connecting line. The size is read from the
                            // transaction again on every pass rather than from
                            // transactionComments.
                            TransactionScreensKt.TransactionCommentItem((TransactionCommentsItem) comment, currentTransaction.getTransactionComments().size() == position, composer2, 0);
                            index = position;
                        }
                    }
                    composer2.A();
                    composer2.F();
                    composer2.H();
                    composer2.F();
                    composer2.F();
                }
                return dt.u_2.a;
            }
        }, composerImpl), composerImpl, 12804096, 70);
        // The restart scope reuses the same transaction and flags, so this summary can be
        // recomposed on its own.
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new CardTransactionItemContent(transaction, i);
        }
    }

}
