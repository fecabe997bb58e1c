/*
 * Emits a statement screen column holding a top app bar titled with the transaction-statement
 * string, followed by a date filter header. The view model, enabled flag and nav controller come
 * from the constructor and are passed on to those two children. The column node is emitted inline
 * with the same start, node, setter and content sequence, and is closed by the four calls at the
 * end.
 */
package app.card.ui;

import androidx.compose.ui.node.e_2$a;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import nodes.NodeUpdater;
import errors.ComposerError;
import measure.LayoutNodeBuilder;

public final class StatementSectionContent implements st.Function2 {

    public final card.ui.state.CardViewModel viewModel;

    /**
     * Forwarded unchanged to DateFilterHeader.
     */
    public final boolean enabled;

    /**
     * Shared by the app bar's action and the date filter header.
     */
    public final f7.ComposeNavController navController;

    public StatementSectionContent(card.ui.state.CardViewModel cardViewModel, boolean enabled, f7.ComposeNavController navController) {
        this.viewModel = cardViewModel;
        this.enabled = enabled;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y2.Composer composer = (y2.Composer) obj;
        // The column is emitted unless the masked flags equal 2 and composer.r() is true.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            composer.e(-483455358);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion.r;
            d4.MeasurePolicy measurePolicy = h2.BoxPolicies.a(h2.Arrangement.c, k3.Alignment.AlignmentKey.m, composer);
            composer.e(-1323940314);
            int groupKey = composer.C();
            androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            app.compose.ComposeUiNodes.c_4.getClass();
            e_2$a nodeConstructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            g3.ComposableLambda content = LayoutNodeBuilder.a(companion);
            // This branch never falls through: it always ends in a throw before any node work.
            if (composer.s() == null) {
                ComposerError.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(compositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            // The key hash update runs on the same condition as the other layouts: when
            // composer.l() is true or the remembered value differs from groupKey.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(groupKey))) {
                NodeUpdater.updateCompositeKeyHash(groupKey, composer, groupKey, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.ComposableContent(composer), composer, 2058660585);
            f7.ComposeNavController navController = this.navController;
            // The app bar's action is a UiActionTask built with the value 4 and the nav
            // controller, and only one of the boolean flags is set to true.
            app.ui2.TopBarContentKt.NavDrawerTopAppBar(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_transaction_statement, composer), new app.mileage.ui.UiActionTask(4, navController), null, null, false, false, false, true, null, composer, 12582912, 380);
            // The header comes after the app bar inside the same column, so it is laid out below
            // the bar.
            app.card.ui.CardTransactionListScreenKt.DateFilterHeader(this.viewModel, this.enabled, navController, composer, 520);
            // These four calls close the column opened above; their order mirrors the starts.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return dt.Unit.INSTANCE;
    }
}
