package app.card.ui;

import androidx.compose.ui.node.e_2$a;
import androidx.fragment.app.FragmentManager;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import dimens.DimensionResources;
import nodes.NodeUpdater;
import errors.ComposerError;
import measure.LayoutNodeBuilder;

/**
 * Screen shown when the user is not enrolled in Amex: a scrollable column with a close button, a
 * warning icon, header text, description text and two action buttons.
 */
public final class AmexEnrollmentContent implements st.Function2 {

    public final q3.r1_2 background;

    public final String headerText;

    public final listeners.BindingEntryLookup bindingEntryLookup;

    public final androidx.navigation.NavController navController;

    public final card.ui.state.IssueRequestVirtualCardViewModel viewModel;

    public final FragmentManager fragmentManager;

    public AmexEnrollmentContent(q3.r1_2 background, String str, listeners.BindingEntryLookup bindingEntryLookup, androidx.navigation.NavController navController, card.ui.state.IssueRequestVirtualCardViewModel virtualCardViewModel, FragmentManager fragmentManager) {
        this.background = background;
        this.headerText = str;
        this.bindingEntryLookup = bindingEntryLookup;
        this.navController = navController;
        this.viewModel = virtualCardViewModel;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y2.Composer composer = (y2.Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion.r;
            // The column fills the width, paints the given background and scrolls vertically so
            // that small screens can reach the buttons.
            androidx.compose.ui.Modifier scrollModifier = ac.f_2.j(androidx.compose.foundation.c_2.a(androidx.compose.foundation.layout.f_2.d(companion, 1.0f), this.background), ac.f_2.e(composer));
            k3.BiasAlignment.Horizontal horizontal = k3.Alignment.AlignmentKey.n;
            composer.e(-483455358);
            d4.MeasurePolicy columnPolicy = h2.BoxPolicies.a(h2.Arrangement.c, horizontal, composer);
            composer.e(-1323940314);
            int groupKey = composer.C();
            y2.CompositionLocals compositionLocals = composer.x();
            app.compose.ComposeUiNodes.c_4.getClass();
            // One node factory is reused for every layout emitted on this screen.
            e_2$a nodeConstructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            g3.ComposableLambda columnContent = LayoutNodeBuilder.a(scrollModifier);
            // Each layout emitted here needs an applier first; without one this throws before any
            // node is created.
            if (composer.s() == null) {
                ComposerError.e();
                throw null;
            }
            composer.q();
            // Nodes are created only on first composition; later passes reuse the current node.
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            app.coroutine.threading.ComposerSetter.set(columnPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(compositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            // The key hash is set on insert or when the stored value differs from the current
            // group key.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(groupKey))) {
                NodeUpdater.c(groupKey, composer, groupKey, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.ComposableContent(composer), composer, 2058660585);
            k3.BiasAlignment.Horizontal endAlignment = k3.Alignment.AlignmentKey.o;
            // The close box is aligned to the end, with 15dp horizontal padding and 15dp top
            // padding; mask 13 keeps the other padding sides at their defaults.
            androidx.compose.ui.Modifier closeModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.e_2.h(new androidx.compose.foundation.layout.HorizontalAlignElement(endAlignment), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2), 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 0.0f, 13);
            composer.e(733328855);
            d4.MeasurePolicy closeBoxPolicy = h2.g_2.c(k3.Alignment.AlignmentKey.a, false, composer);
            composer.e(-1323940314);
            int closeGroupKey = composer.C();
            y2.CompositionLocals closeCompositionLocals = composer.x();
            g3.ComposableLambda closeContent = LayoutNodeBuilder.a(closeModifier);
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
            app.coroutine.threading.ComposerSetter.set(closeBoxPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(closeCompositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(closeGroupKey))) {
                NodeUpdater.c(closeGroupKey, composer, closeGroupKey, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, closeContent, new y2.ComposableContent(composer), composer, 2058660585);
            long closeTint = k4.b_2.a(com.zoho.expense.R.color.colorPrimary, composer);
            int iconSizeRes = com.zoho.expense.R.dimen.zf_size_25dp;
            // The close icon runs CloseAndNavigateAction, which calls a() on the lookup and then
            // pops the back stack.
            app.ui2.ImagesKt.a(com.zoho.expense.R.drawable.ic_zf_close, null, closeTint, androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_close_icon, composer), 0.0f, DimensionResources.f(iconSizeRes, composer), new app.card.ui.CloseAndNavigateAction(this.bindingEntryLookup, this.navController), composer, 0, 18);
            // Ends the close box's layout groups before the next sibling starts.
            u2.x3_2.a(composer);
            m2.e_2 shape = m2.f_2.a;
            // A circular 60dp badge tinted with the alpha primary color and a 3dp white border;
            // the clip, background and border all use the same circle shape.
            androidx.compose.ui.Modifier iconBackground = y3.d_2.a(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.m(eg.d_2.a(companion, shape), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_60dp, composer)), k4.b_2.a(com.zoho.expense.R.color.colorPrimaryAlphaColor, composer), shape), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_3dp, composer), k4.b_2.a(com.zoho.expense.R.color.white, composer), shape);
            k3.BiasAlignment iconAlignment = k3.Alignment.AlignmentKey.e;
            composer.e(733328855);
            d4.MeasurePolicy iconBoxPolicy = h2.g_2.c(iconAlignment, false, composer);
            composer.e(-1323940314);
            int iconGroupKey = composer.C();
            y2.CompositionLocals iconCompositionLocals = composer.x();
            g3.ComposableLambda iconContent = LayoutNodeBuilder.a(iconBackground);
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
            app.coroutine.threading.ComposerSetter.set(iconBoxPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(iconCompositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(iconGroupKey))) {
                NodeUpdater.c(iconGroupKey, composer, iconGroupKey, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, iconContent, new y2.ComposableContent(composer), composer, 2058660585);
            // The warning icon has the same 25dp size as the close icon because both read
            // iconSizeRes.
            t3.b_2 warningPainter = k4.d_2.a(com.zoho.expense.R.drawable.ic_warning_icon, composer);
            String warningDescription = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_warning_icon, composer);
            long warningTint = k4.b_2.a(com.zoho.expense.R.color.colorPrimary, composer);
            u2.v8.a(warningPainter, warningDescription, androidx.compose.foundation.layout.f_2.m(companion, DimensionResources.f(iconSizeRes, composer)), warningTint, composer, 8, 0);
            // Closes the icon box; the four calls match the groups opened for it, in reverse
            // order.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // 4294967296L gives the text unit type sp for the header size.
            long headerTextSize = filesystem.TextUnits.l(DimensionResources.f(com.zoho.expense.R.dimen.zf_size_20sp, composer), 4294967296L);
            androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.layout.e_2.j(companion, 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0f, 0.0f, 13), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2);
            app.ui2.FormFieldsKt.captionText(this.headerText, headerModifier, null, 0L, headerTextSize, 0L, 0L, 0, null, composer, 0, 492);
            String titleText = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_user_not_enrolled_in_amex, composer);
            long titleColor = k4.b_2.a(com.zoho.expense.R.color.colorPrimary, composer);
            long titleTextSize = filesystem.TextUnits.l(DimensionResources.f(com.zoho.expense.R.dimen.text_size_19sp, composer), 4294967296L);
            // Mask 5 sets only the top (4dp) and bottom (15dp) padding; start and end come from
            // the outer 15dp horizontal padding.
            androidx.compose.ui.Modifier titleModifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.layout.e_2.j(companion, 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_4dp, composer), 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 5), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2);
            app.ui2.FormFieldsKt.richText(titleText, titleModifier, null, titleColor, titleTextSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4068);
            app.ui2.FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_user_not_enrolled_description, composer), androidx.compose.foundation.layout.e_2.h(companion, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2), new y4.h_2(3), 0L, filesystem.TextUnits.l(DimensionResources.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4072);
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.f_2.d(companion, 1.0f);
            float verticalPadding = DimensionResources.f(com.zoho.expense.R.dimen.zf_size_40dp, composer);
            // A full-width button row with 15dp horizontal and 40dp vertical padding; both buttons
            // use weight 1, so they share the width equally.
            androidx.compose.ui.Modifier buttonRowModifier = androidx.compose.foundation.layout.e_2.g(fillWidth, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), verticalPadding);
            h2.Arrangement.f_2 rowArrangement = h2.Arrangement.f;
            composer.e(693286680);
            d4.MeasurePolicy rowPolicy = h2.ColumnPolicies.a(rowArrangement, k3.Alignment.AlignmentKey.j, composer);
            composer.e(-1323940314);
            int rowGroupKey = composer.C();
            y2.CompositionLocals rowCompositionLocals = composer.x();
            g3.ComposableLambda rowContent = LayoutNodeBuilder.a(buttonRowModifier);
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
            app.coroutine.threading.ComposerSetter.set(rowPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(rowCompositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(rowGroupKey))) {
                NodeUpdater.c(rowGroupKey, composer, rowGroupKey, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.ComposableContent(composer), composer, 2058660585);
            // The first button sends MapAction code 1 with the view model and fragment manager;
            // its label is a shared composable singleton.
            app.composables.PlaceholderViews.a(h2.b2_2.a(companion, 1.0f), k4.b_2.a(com.zoho.expense.R.color.ze_soft_blue, composer), 0L, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_40dp, composer), false, true, new mileage.ui.MapAction(1, this.viewModel, this.fragmentManager), app.card.ui.CardComposableSingletons.firstButtonContent, composer, 12804096, 4);
            // A 15dp spacer between the two buttons.
            a0.v0_2.a(androidx.compose.foundation.layout.f_2.p(companion, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer)), composer);
            // The second button has a black background and sends CallbackAction code 3 to the view
            // model.
            app.composables.PlaceholderViews.a(h2.b2_2.a(companion, 1.0f), k4.b_2.a(com.zoho.expense.R.color.black, composer), 0L, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_40dp, composer), false, true, new app.ui.components.CallbackAction(3, this.viewModel), app.card.ui.CardComposableSingletons.secondButtonContent, composer, 12779520, 20);
            // Closes the row and then the outer column, in reverse order of opening; removing any
            // of these calls leaves the group stack unbalanced.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return dt.Unit.INSTANCE;
    }
}
