/*
 * Builds a scrolling screen that tells the user they are not enrolled in the card program and
 * offers two actions. invoke emits one vertical column. Inside it, in order, are an end-aligned
 * close icon, a circular warning badge, the header caption, a title, a description and a row of
 * two equal-width buttons. Every layout node is emitted by the same inline sequence of group
 * start, node creation or reuse, setters, content and then the matching group ends. The
 * constructor's captured references feed the click handlers: the close icon and the buttons each
 * get a new action object built from them on every composition.
 */
package app.card.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.fragment.app.FragmentManager;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import dimens.DimensionResources;
import nodes.NodeUpdater;
import errors.ComposerError;
import measure.LayoutNodeBuilder;
import colors.ColorResources;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.coroutine.threading.ComposerSetter;
import app.ui.components.ComposeValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function0;

/**
 * A composable lambda taking a Composer and a change-flag int. All inputs arrive through the
 * constructor and stay fixed for the lambda's lifetime.
 */
public final class AmexEnrollmentContent implements Function2 {

    /**
     * Brush painted behind the whole column, filling its width with a rectangle shape at full
     * alpha.
     */
    public final Brush background;

    /**
     * Caption shown above the title; passed to captionText unchanged.
     */
    public final String headerText;

    /**
     * Run by the close icon's action before the back stack is popped.
     */
    public final listeners.BindingEntryLookup bindingEntryLookup;

    public final androidx.navigation.NavController navController;

    /**
     * Shared by both buttons' click actions; the second button gets it alone.
     */
    public final card.ui.state.IssueRequestVirtualCardViewModel viewModel;

    /**
     * Only the first button's action uses it, together with the view model.
     */
    public final FragmentManager fragmentManager;

    public AmexEnrollmentContent(Brush background, String str, listeners.BindingEntryLookup bindingEntryLookup, androidx.navigation.NavController navController, card.ui.state.IssueRequestVirtualCardViewModel virtualCardViewModel, FragmentManager fragmentManager) {
        this.background = background;
        this.headerText = str;
        this.bindingEntryLookup = bindingEntryLookup;
        this.navController = navController;
        this.viewModel = virtualCardViewModel;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Emits the whole screen on each call. Every group and node it starts is closed before it
     * returns, so the composer's stack is balanced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body only when the masked flags equal 2 and the composer reports skipping. For
        // example, a flag of 2 gives 2 & 11 = 2 and can skip, while a flag of 3 gives 3 and always
        // recomposes.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Modifier order matters here: the column first fills the width, then the brush is
            // drawn, then vertical scrolling is added. The scroll state is remembered, so the
            // position survives recomposition and content taller than the screen can scroll.
            androidx.compose.ui.Modifier scrollModifier = ScrollKt.verticalScroll(BackgroundKt.background(SizeKt.fillMaxWidth(companion, 1.0f), this.background, RectangleShapeKt.getRectangleShape(), 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // Children are centred horizontally by default; the close box below overrides this
            // with its own End alignment.
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are read before the node starts, so they
            // describe this node's position and are then written onto it.
            int groupKey = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            app.compose.ComposeUiNodes.Companion.getClass();
            // The same node constructor is reused for all four layouts (column, close box, badge
            // box and button row).
            Function0 nodeConstructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            ComposableLambda columnContent = LayoutNodeBuilder.a(scrollModifier);
            // A node cannot be emitted without an applier, so this branch never falls through: it
            // always ends in a throw.
            if (composer.getApplier() == null) {
                ComposerError.e();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created; on recomposition the existing node at
            // this position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(columnPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(compositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current one, so unchanged recompositions skip the write.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(groupKey))) {
                NodeUpdater.updateCompositeKeyHash(groupKey, composer, groupKey, setCompositeKeyHash);
            }
            // Hands the content lambda built from the column modifier to materialize. The group
            // key passed with it is closed by one of the final endReplaceableGroup calls.
            ComposerSetter.materialize(0, columnContent, composer, 2058660585);
            Alignment.Horizontal endAlignment = Alignment.Companion.getEnd();
            // Aligns this box to the column's end edge and pads it with two paddings built from
            // the 15dp resource.
            androidx.compose.ui.Modifier closeModifier = ComposeValues.padding(ComposeValues.padding(ColumnScopeInstance.INSTANCE.align(companion, endAlignment), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2), 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 0.0f, 13);
            composer.startReplaceableGroup(733328855);
            // Box with top-start content alignment that holds only the close icon.
            MeasurePolicy closeBoxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int closeGroupKey = composer.getCompoundKeyHash();
            CompositionLocalMap closeCompositionLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda closeContent = LayoutNodeBuilder.a(closeModifier);
            if (composer.getApplier() == null) {
                ComposerError.e();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(closeBoxPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(closeCompositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(closeGroupKey))) {
                NodeUpdater.updateCompositeKeyHash(closeGroupKey, composer, closeGroupKey, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, closeContent, composer, 2058660585);
            long closeTint = ColorResources.colorResource(com.zoho.expense.R.color.colorPrimary, composer);
            // Shared by the close icon and the warning icon, so both always render at the same
            // size.
            int iconSizeRes = com.zoho.expense.R.dimen.zf_size_25dp;
            // The close icon is tinted with the primary colour and labelled with the close-icon
            // string. Clicking it builds a CloseAndNavigateAction, which runs the lookup callback
            // and then pops the navigation back stack.
            app.ui2.ImagesKt.ClickableIcon(com.zoho.expense.R.drawable.ic_zf_close, null, closeTint, StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_close_icon, composer, 0), 0.0f, DimensionResources.f(iconSizeRes, composer), new app.card.ui.CloseAndNavigateAction(this.bindingEntryLookup, this.navController), composer, 0, 18);
            // Closes the close-button box before the badge starts, so the badge becomes the next
            // child of the column rather than of the box.
            ComposerSetter.endGroups(composer, false, true, false, false);
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            // Clipping to the circle comes first, so the 60dp translucent primary background is
            // drawn inside the circle. The 3dp white border then follows the same circle shape.
            androidx.compose.ui.Modifier iconBackground = ComposeValues.border(ComposeValues.background(ComposeValues.size(ClipKt.clip(companion, shape), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_60dp, composer)), ColorResources.colorResource(com.zoho.expense.R.color.colorPrimaryAlphaColor, composer), shape), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_3dp, composer), ColorResources.colorResource(com.zoho.expense.R.color.white, composer), shape);
            // The warning icon is centred inside the circular badge.
            Alignment iconAlignment = Alignment.Companion.getCenter();
            composer.startReplaceableGroup(733328855);
            MeasurePolicy iconBoxPolicy = BoxKt.rememberBoxMeasurePolicy(iconAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int iconGroupKey = composer.getCompoundKeyHash();
            CompositionLocalMap iconCompositionLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda iconContent = LayoutNodeBuilder.a(iconBackground);
            if (composer.getApplier() == null) {
                ComposerError.e();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(iconBoxPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(iconCompositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iconGroupKey))) {
                NodeUpdater.updateCompositeKeyHash(iconGroupKey, composer, iconGroupKey, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, iconContent, composer, 2058660585);
            Painter warningPainter = PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_warning_icon, composer, 0);
            String warningDescription = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_warning_icon, composer, 0);
            long warningTint = ColorResources.colorResource(com.zoho.expense.R.color.colorPrimary, composer);
            // Draws the warning painter at the shared 25dp icon size, tinted with the primary
            // colour.
            ComposeValues.icon(warningPainter, warningDescription, ComposeValues.size(companion, DimensionResources.f(iconSizeRes, composer)), warningTint, composer, 8);
            // These four calls close the badge box in reverse order of its starts. Removing or
            // reordering any of them unbalances the composer's group stack.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The header text size comes from the 20sp dimension resource and is converted with
            // textUnit before being passed to captionText.
            long headerTextSize = filesystem.TextUnits.textUnit(DimensionResources.f(com.zoho.expense.R.dimen.zf_size_20sp, composer), 4294967296L);
            androidx.compose.ui.Modifier headerModifier = ComposeValues.padding(ComposeValues.padding(companion, 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0f, 0.0f, 13), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2);
            // Renders the constructor-supplied header; every argument after the text size is left
            // at its default value.
            app.ui2.FormFieldsKt.captionText(this.headerText, headerModifier, null, 0L, headerTextSize, 0L, 0L, 0, null, composer, 0, 492);
            // Title string for the not-enrolled state, drawn in the primary colour at the 19sp
            // size.
            String titleText = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_user_not_enrolled_in_amex, composer, 0);
            long titleColor = ColorResources.colorResource(com.zoho.expense.R.color.colorPrimary, composer);
            long titleTextSize = filesystem.TextUnits.textUnit(DimensionResources.f(com.zoho.expense.R.dimen.text_size_19sp, composer), 4294967296L);
            androidx.compose.ui.Modifier titleModifier = ComposeValues.padding(ComposeValues.padding(companion, 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_4dp, composer), 0.0f, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 5), DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2);
            app.ui2.FormFieldsKt.richText(titleText, titleModifier, null, titleColor, titleTextSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4068);
            // Description text with a text-alignment value set and a 16sp size. It has no explicit
            // colour, so 0L is passed where the title passes its colour.
            app.ui2.FormFieldsKt.richText(StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_user_not_enrolled_description, composer, 0), ComposeValues.padding(companion, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), 0.0f, 2), ComposeValues.textAlign(3), 0L, filesystem.TextUnits.textUnit(DimensionResources.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4072);
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
            float verticalPadding = DimensionResources.f(com.zoho.expense.R.dimen.zf_size_40dp, composer);
            // The button row fills the width, padded with the 15dp and 40dp resources.
            androidx.compose.ui.Modifier buttonRowModifier = ComposeValues.padding(fillWidth, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer), verticalPadding);
            // Space-evenly spacing plus weight 1 with fill on each button makes the two buttons
            // split the remaining width equally around the 15dp spacer.
            Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getSpaceEvenly();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowGroupKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowCompositionLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.a(buttonRowModifier);
            if (composer.getApplier() == null) {
                ComposerError.e();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(rowPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(rowCompositionLocals, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowGroupKey))) {
                NodeUpdater.updateCompositeKeyHash(rowGroupKey, composer, rowGroupKey, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composer, 2058660585);
            // First button: soft-blue background with a 40dp dimension. Its click builds MapAction
            // with the view model and fragment manager, and its label comes from
            // firstButtonContent.
            app.composables.PlaceholderViews.ContentContainer(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), ColorResources.colorResource(com.zoho.expense.R.color.ze_soft_blue, composer), 0L, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_40dp, composer), false, true, new mileage.ui.MapAction(1, this.viewModel, this.fragmentManager), app.card.ui.CardComposableSingletons.firstButtonContent, composer, 12804096, 4);
            // Fixed 15dp gap between the two weighted buttons.
            SpacerKt.Spacer(ComposeValues.width(companion, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_15dp, composer)), composer, 0);
            // Second button: black background. Its click builds NotifyUserAction with only the
            // view model, and its label comes from secondButtonContent.
            app.composables.PlaceholderViews.ContentContainer(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), ColorResources.colorResource(com.zoho.expense.R.color.black, composer), 0L, DimensionResources.f(com.zoho.expense.R.dimen.zf_size_40dp, composer), false, true, new card.NotifyUserAction(this.viewModel), app.card.ui.CardComposableSingletons.secondButtonContent, composer, 12779520, 20);
            // The first four ends close the button row.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The last four ends close the outer column, which was the first node opened.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
