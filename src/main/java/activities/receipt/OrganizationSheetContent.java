package activities.receipt;

import a0.TabCallback;

import dimens.DimensionResources;

import android.view.View;

import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.ui.g_2;
import androidx.compose.ui.node.e_2$a;
import androidx.recyclerview.widget.f_2;

import com.zoho.expense.R;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import errors.ComposerError;

import kotlin.Unit;

import filesystem.TextUnits;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;

import androidx.compose.runtime.internal.ComposableLambda;

import h2.Arrangement;
import h2.BoxComposables;
import h2.BoxPolicies;
import h2.ColumnPolicies;
import h2.ModalBottomSheetScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.foundation.layout.WindowInsetsHolder;

import i2.ButtonComposables;

import app.coroutine.threading.ComposerSetter;
import kotlinx.coroutines.CoroutineScope;

import nodes.NodeUpdater;

import java.util.WeakHashMap;

import androidx.compose.ui.Alignment;

import my.DragHandle;

import app.receipt.ui.ReceiptListContent;

import app.ui2.FieldComponents;
import app.ui2.FormFieldsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SheetState;

import y2.ComposableContent;
import androidx.compose.runtime.Composer;
import y2.CompositionLocals;

import androidx.compose.ui.text.style.ColorStyle;

/**
 * Content of the organization bottom sheet: a drag handle, a title, a divider and the organization
 * list, padded by the status bar and navigation bar insets.
 */
public final class OrganizationSheetContent implements Function3 {
    public final PreviewReceiptPhotoActivity activity;
    public final CoroutineScope listener;
    public final SheetState state;

    public OrganizationSheetContent(PreviewReceiptPhotoActivity activity, CoroutineScope coroutineScope, SheetState enrollmentViewModel) {
        this.activity = activity;
        this.listener = coroutineScope;
        this.state = enrollmentViewModel;
    }

    @Override // st.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        ModalBottomSheetScope ModalBottomSheet = (ModalBottomSheetScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
        // 81 masks the changed bits; 16 means the inputs are unchanged, so a skipping composer can
        // reuse the last output.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            // Begin and end group calls must stay in balance; the ends at the bottom close the
            // box, column and row in reverse order.
            composer.startReplaceableGroup(733328855);
            g_2.a_2 composeModifier = g_2.a_2.r;
            MeasurePolicy boxPolicy = BoxComposables.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocals boxLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            e_2$a composeNodeFactory = NodeFactoryCompanion.constructor;
            ComposableLambda boxContent = LayoutNodeBuilder.materializerOf(composeModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(boxPolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(boxLocals, NodeFactoryCompanion.setDensity, composer);
            SetCompositeKeyHash setCompositeKeyHash = NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written again only for a new node or when the remembered value
            // differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            f_2.b(0, boxContent, new ComposableContent(composer), composer, 2058660585);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = BoxPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocals columnLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(composeModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnPolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(columnLocals, NodeFactoryCompanion.setDensity, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, NodeFactoryCompanion.setCompositeKeyHash);
            }
            f_2.b(0, columnContent, new ComposableContent(composer), composer, 2058660585);
            composer.startReplaceableGroup(594020756);
            // Read so that the inset holder class is set up before the current holder is fetched.
            WeakHashMap<View, WindowInsetsHolder> viewMap = WindowInsetsHolder.viewMap;
            WindowInsetsHolder topInsetsHolder = WindowInsetsHolder.Companion.current(composer);
            composer.endReplaceableGroup();
            // Keeps the sheet content clear of the status bar.
            TabCallback.spacer(new ProvidedValue(topInsetsHolder.statusBars), composer);
            // Full width with a top padding of 8dp; mask 13 leaves every side except the top at
            // its default.
            g_2 rowModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(composeModifier, 1.0f), 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 0.0f, 0.0f, 13);
            Arrangement.VerticalAlignment verticalAlignment = Arrangement.Center;
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = ColumnPolicies.rowMeasurePolicy(verticalAlignment, Alignment.Companion.Top, composer);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocals rowLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(rowPolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(rowLocals, NodeFactoryCompanion.setDensity, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, NodeFactoryCompanion.setCompositeKeyHash);
            }
            f_2.b(0, rowContent, new ComposableContent(composer), composer, 2058660585);
            DragHandle.image(R.drawable.bottom_sheet_line, null, null, composer, 0, 6);
            // Closes the row that holds the drag handle.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            String title = n0_2.f(R.string.organizations, composer);
            g_2 titleModifier = androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.d(composeModifier, 1.0f), DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composer));
            // 4294967296L is the sp unit tag packed with the dimension value.
            long fontSize = TextUnits.pack(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer), 4294967296L);
            // 488 is the default-argument mask for the optional caption parameters.
            FormFieldsKt.captionText(title, titleModifier, new ColorStyle(3), 0L, fontSize, 0L, 0L, 0, null, composer, 0, 488);
            FieldComponents.fieldDivider(androidx.compose.foundation.layout.e_2.j(composeModifier, 0.0f, DimensionResources.dimensionResource(R.dimen.dp1, composer), 0.0f, 0.0f, 13), 0L, 0, composer, 0, 6);
            g_2 listModifier = androidx.compose.foundation.layout.e_2.h(composeModifier, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), 1);
            // The list needs the activity, scope and view model so that picking an item can start
            // a CompanyBinder-style change.
            ReceiptListContent receiptListContent = new ReceiptListContent(this.activity, this.listener, this.state);
            ButtonComposables.lazyColumn(listModifier, null, null, false, null, null, null, false, receiptListContent, composer, 0, 254);
            composer.startReplaceableGroup(-1990981160);
            WindowInsetsHolder bottomInsetsHolder = WindowInsetsHolder.Companion.current(composer);
            composer.endReplaceableGroup();
            // Bottom spacer so the last item sits above the navigation bar.
            TabCallback.spacer(new ProvidedValue(bottomInsetsHolder.navigationBars), composer);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
