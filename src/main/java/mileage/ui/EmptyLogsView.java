package mileage.ui;

import androidx.compose.ui.Alignment;
import alignment.Arrangements;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import colors.ColorResources;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter;
import composition.ComposableContent;
import androidx.compose.runtime.Composer;
import composition.CompositionLocals;
import kotlin.Unit;
import coupler.AppCoupler;
import dimens.DimensionResources;
import errors.ComposerError;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import layout.Arrangement;
import layout.ButtonPadding;
import layout.ColumnPolicies;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ButtonColors;
import material.ButtonComposables;
import material.ButtonDefaults;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import spacing.Spacers;
import app.coroutine.threading.ComposerSetter;
import textstyle.TextAlignment;
import nodes.NodeUpdater;

/**
 * Item content for the mileage log list when no logs are shown. It picks one of three messages
 * from the search state, tracking state and date filter.
 */
public final class EmptyLogsView implements Function3 {
    public final boolean isSearching;
    public final boolean isTrackingEnabled;
    public final AppCoupler appCoupler;
    public final RalnoNiaUiState uiState;
    public final RalnoNiaVM ralnoNiaVM;

    public EmptyLogsView(boolean isSearching, boolean isTrackingEnabled, AppCoupler appCoupler, RalnoNiaUiState uiState, RalnoNiaVM ralnoNiaVM) {
        this.isSearching = isSearching;
        this.isTrackingEnabled = isTrackingEnabled;
        this.appCoupler = appCoupler;
        this.uiState = uiState;
        this.ralnoNiaVM = ralnoNiaVM;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Bits 81 of the change mask equal to 16 means no parameter changed, so when the composer
        // may skip, the whole item is left as it was.
        if ((intValue & 81) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            // Horizontal padding only. The trailing 2 marks the vertical argument as defaulted.
            androidx.compose.ui.g_2 padded = androidx.compose.foundation.layout.e_2.h(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_16dp, composer), 0.0f, 2);
            Arrangement.VerticalAlignment verticalAlignment = Arrangement.CenterVertically;
            Arrangements.HorizontalAlignmentKey horizontalAlignment = Alignment.AlignmentKey.CenterHorizontally;
            // The group keys must pair with the end calls at the bottom in reverse order. Changing
            // the nesting breaks the composer's slot table.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(verticalAlignment, horizontalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.currentCompositeKeyHash();
            CompositionLocals compositionLocalMap = composer.currentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            androidx.compose.ui.node.e_2$a constructor = NodeFactoryCompanion.constructor;
            ComposableLambda content = LayoutNodeBuilder.build(padded);
            // A node can only be emitted under an applier, so a missing one fails here before
            // startNode.
            if (composer.applier() == null) {
                ComposerError.throwError();
                throw null;
            }
            composer.startNode();
            // A new node is created only on first insertion. On recomposition the existing node is
            // reused and only its properties are set.
            if (composer.inserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(measurePolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(compositionLocalMap, NodeFactoryCompanion.setCompositionLocals, composer);
            SetCompositeKeyHash setCompositeKeyHash = NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written on insertion or when it differs from the remembered one,
            // which avoids a redundant node update.
            if (composer.inserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.updateNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new ComposableContent<>(composer), composer, 2058660585);
            ImageComposables.ResourceImage(com.zoho.expense.R.drawable.ic_auto_mileage, androidx.compose.foundation.layout.f_2.m(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_100dp, composer)), null, null, null, composer, 0, 28);
            // Searching takes priority: the search message shows even when tracking is off.
            if (this.isSearching) {
                composer.startReplaceableGroup(-819165958);
                String f = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.mt_empty_mileage_logs_for_search, composer);
                float dimensionResource = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                float dimensionResource2 = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                TextComponents.AnnotatedLabelText(f, null, androidx.compose.foundation.layout.e_2.j(companion, dimensionResource, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_15dp, composer), dimensionResource2, 0.0f, 8), 0L, null, new TextAlignment(3), null, 0, 0, composer, 0, 474);
                composer.endReplaceableGroup();
            } else {
                AppCoupler appCoupler = this.appCoupler;
                // Either flag counts as tracking being on, so the enable button appears only when
                // both are false.
                if (this.isTrackingEnabled || appCoupler.isMileageEnabled()) {
                    composer.startReplaceableGroup(-818532473);
                    // Any filter other than AsOfNow means a date range is active, so the
                    // range-specific message is used.
                    String f2 = androidx.compose.foundation.lazy.layout.n0_2.f(this.uiState.selectedDateFilter != RalnoNiaDateFilter.AsOfNow ? com.zoho.expense.R.string.mt_empty_mileage_logs_for_date_range : com.zoho.expense.R.string.mt_empty_mileage_logs_for_filter, composer);
                    float dimensionResource3 = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                    float dimensionResource4 = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                    TextComponents.AnnotatedLabelText(f2, null, androidx.compose.foundation.layout.e_2.j(companion, dimensionResource3, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_15dp, composer), dimensionResource4, 0.0f, 8), 0L, null, new TextAlignment(3), null, 0, 0, composer, 0, 474);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-817787636);
                    TextComponents.SubtitleText(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.auto_mileage_tracking, composer), androidx.compose.foundation.layout.e_2.j(companion, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_20dp, composer), 0.0f, 0.0f, 13), 0L, null, null, null, composer, 0, 60);
                    String f3 = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.mt_enable_tracking_mileage_logs, composer);
                    float dimensionResource5 = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                    float dimensionResource6 = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                    // The trailing 484 is a default mask telling the callee which omitted
                    // arguments to fill in.
                    TextComponents.TintedText(f3, androidx.compose.foundation.layout.e_2.j(companion, dimensionResource5, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_15dp, composer), dimensionResource6, 0.0f, 8), 0L, com.zoho.expense.R.dimen.mt_size_15sp, new TextAlignment(3), null, 0, null, 0, composer, 0, 484);
                    ButtonPadding contentPadding = ButtonDefaults.contentPadding;
                    ButtonColors buttonColors = ButtonDefaults.buttonColors(ColorResources.colorResource(com.zoho.expense.R.color.mt_blue_action_color, composer), 0L, 0L, composer, 14);
                    androidx.compose.ui.g_2 buttonModifier = androidx.compose.foundation.layout.e_2.f(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer));
                    float startPadding = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                    float endPadding = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                    float topPadding = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_12dp, composer);
                    float bottomPadding = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_12dp, composer);
                    ButtonPadding buttonPadding = new ButtonPadding(startPadding, topPadding, endPadding, bottomPadding);
                    // The click goes through EnableButtonAction with the shared coupler and view
                    // model. The label is a shared composable lambda.
                    ButtonComposables.Button(new EnableButtonAction(appCoupler, this.ralnoNiaVM), buttonModifier, false, null, buttonColors, null, null, buttonPadding, null, MileageComposables.enableButtonLambda, composer, 805306368, 364);
                    composer.endReplaceableGroup();
                }
            }
            // The 150dp bottom padding leaves room below the message so it is not hidden at the
            // list's end.
            Spacers.Spacer(androidx.compose.foundation.layout.e_2.j(companion, 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_150dp, composer), 7), composer);
            // Closes the groups and the node opened above, innermost first.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
