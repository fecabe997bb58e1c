package app.expense.managepayments;

import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.ui.Modifier;

import app.ui.text.TextComposables;

import d6.j3_2;

import kotlin.Unit;

import f4.e_2$a_2$a;

import h2.a2_2;
import h2.b_2$h;

import java.util.Collection;
import java.util.List;

import model.AdvancePayment.Payment;

import q3.q0_2;
import q3.w1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;

/**
 * Sticky header with the section title and, when allowed, a remove action.
 */
public final class RemoveAllHeaderContent implements Function3 {
    public final int $titleRes;
    public final boolean $canRemove;
    public final Object $payments;
    public final Function1<AdvanceSheetEvent, Unit> $onAction;
    public final boolean $canEdit;

    public RemoveAllHeaderContent(int titleRes, boolean canRemove, List<Payment> payments, Function1<? super AdvanceSheetEvent, Unit> onAction, boolean canEdit) {
        this.$titleRes = titleRes;
        this.$canRemove = canRemove;
        this.$payments = payments;
        this.$onAction = (Function1<AdvanceSheetEvent, Unit>) onAction;
        this.$canEdit = canEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        i2.b_2 stickyHeader = (i2.b_2) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
        // Header has no tracked parameters, so only the 0x51 mask decides skipping.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.v();
        } else {
            Modifier.Companion companion = Modifier.Companion.r;
            Modifier rowModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.d(companion,
                    1.0F), q0_2.e, w1_2.a), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer));
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.l;
            b_2$h horizontalArrangement = h2.b_2.g;
            composer.e(693286680);
            d4.f0_2 measurePolicy = a2_2.a(horizontalArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            CompositionLocalMap localMap = composer.x();
            f4.e_2.c_4.getClass();
            androidx.compose.ui.node.e_2$a nodeConstructor = f4.e_2.a_2.b_4;
            g3.a_2 rowContent = d4.w_2.a(rowModifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rowContent, new SkippableUpdater<>(composer), composer, 2058660585);
            TextComposables.TitleText(n0_2.f(this.$titleRes, composer),
                    androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 11), null, 0L,
                    ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_17sp, composer), 4294967296L), 0L, 0L, 0, null, composer, 0,
                    492);
            // This group is opened even when the remove text is absent, so the group structure
            // stays the same between compositions.
            composer.J(1720148366);
            // The remove action is shown only when removal is allowed and there is something to remove.
            if (this.$canRemove && !((Collection) this.$payments).isEmpty()) {
                String removeText = n0_2.f(com.zoho.expense.R.string.ze_android_remove, composer);
                long removeTextSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L);
                long primaryColor = k4.b_2.a(com.zoho.expense.R.color.colorPrimary, composer);
                Modifier clippedModifier = eg.d_2.a(companion, m2.f_2.a);
                composer.J(1720161560);
                Function1<AdvanceSheetEvent, Unit> onAction = this.$onAction;
                boolean onActionChanged = composer.I(onAction);
                boolean canEdit = this.$canEdit;
                // The click handler is remembered and rebuilt when either onAction or canEdit
                // changes.
                boolean invalid = onActionChanged | composer.c(canEdit);
                Object remembered = composer.f();
                if (invalid || remembered == Composer.Companion.a) {
                    remembered = new OpenSheetAction(onAction, canEdit);
                    composer.B(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.A();
                TextComposables.BodyText(removeText,
                        androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.f_2.c(clippedModifier, false, onClick, 7),
                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_2dp, composer)), null, primaryColor, removeTextSize, 0L, 0L, 0, null, 0, false,
                        null, composer, 0, 0, 4068);
            }
            // Closes the conditional group and then the row groups in reverse order of opening.
            composer.A();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
