/*
 * Decoration body for a search text field. It lays out a row holding a search icon, a weighted box
 * with the caller's inner text field, and a clear icon. The hint is drawn in the box only while
 * the query is empty, and the clear icon appears only while it is not, so exactly one of the two
 * is shown. Clicking the clear icon runs a remembered ValueChangeAction wrapping onQueryChange.
 * The clear vector is built on first need and kept in the static icons.ClearIcons.clear. Groups
 * and nodes open row then box and close in exact reverse order.
 */
package app.ui.components;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;

import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetDensity;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
import dimens.DimensionResources;
import measure.LayoutNodeBuilder;

/**
 * query, hint and onQueryChange are fixed per instance. The constructor's cast from Function1 of
 * super String to Function1 of String only changes the generic view.
 */
public final class SearchFieldContent implements kotlin.jvm.functions.Function3 {
    public final String query;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onQueryChange;
    public final String hint;

    public SearchFieldContent(String query, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onQueryChange, String hint) {
        this.query = query;
        this.onQueryChange = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onQueryChange;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        kotlin.jvm.functions.Function2 innerTextFieldFn = (kotlin.jvm.functions.Function2) innerTextField;
        androidx.compose.runtime.Composer composerParam = (androidx.compose.runtime.Composer) composer;
        int intValue = ((Number) changed).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextFieldFn, "innerTextField");
        // Only slot 0 (mask 0xe) belongs to the inner text field. If the caller left it at 0,
        // changedInstance sets 4 for a new lambda or 2 for the same one. A nonzero slot, for
        // example 4, is kept as given.
        int dirty = (intValue & 0xe) == 0 ? intValue | (composerParam.changedInstance(innerTextFieldFn) ? 4 : 2) : intValue;
        // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 is 2+16. The whole decoration is skipped only
        // when the masked flags equal 18 and the composer allows skipping.
        if ((dirty & 0x5b) == 18 && composerParam.getSkipping()) {
            composerParam.skipToGroupEnd();
        } else {
            androidx.compose.ui.Alignment.Vertical verticalArrangement = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion rootModifier = androidx.compose.ui.Modifier.Companion;
            // The outer modifier combines Color.WHITE, a roundedCorners shape sized from the
            // mt_dimen_27dp resource, and padding arguments 16 and 12.
            androidx.compose.ui.Modifier outerModifier = ComposeValues.padding(
                    ComposeValues.background(rootModifier, app.coroutine.threading.ColorUtils.colorOf(android.graphics.Color.WHITE), app.ui.shapes.ShapeFactory.roundedCorners(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_27dp, composerParam))), 16, 12);
            composerParam.startReplaceableGroup(693286680);
            // Children are arranged from the start horizontally and centered vertically. Groups
            // 693286680 and -1323940314, opened here and on the next line, are closed at the very
            // end of invoke.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalArrangement, composerParam, 0);
            composerParam.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerParam.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap compositionLocals = composerParam.getCurrentCompositionLocalMap();
            app.compose.ComposeUiNodes.INSTANCE.getClass();
            kotlin.jvm.functions.Function0<ComposeUiNode> layoutNodeFactory = app.compose.ComposeUiNodes.NodeFactoryCompanion.Constructor;
            androidx.compose.runtime.internal.ComposableLambda rowLambda = LayoutNodeBuilder.createNodeLambda(outerModifier);
            // A node can only be emitted with an applier. Without one, ComposerError.throwError
            // runs before startNode is reached.
            if (composerParam.getApplier() == null) {
                errors.ComposerError.throwError();
                throw null;
            }
            composerParam.startNode();
            // A new node is created only while inserting. Later passes reuse the existing node and
            // update it through the setters that follow.
            if (composerParam.getInserting()) {
                composerParam.createNode(layoutNodeFactory);
            } else {
                composerParam.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
            app.coroutine.threading.ComposerSetter.set(rowPolicy, setMeasurePolicy, composerParam);
            SetDensity setDensity = app.compose.ComposeUiNodes.NodeFactoryCompanion.setDensity;
            app.coroutine.threading.ComposerSetter.set(compositionLocals, setDensity, composerParam);
            SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written when inserting or when the stored value differs from
            // compoundKeyHash, so a stable hash causes no write.
            if (composerParam.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerParam.rememberedValue(), compoundKeyHash)) {
                nodes.NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerParam, compoundKeyHash, setCompositeKeyHash);
            }
            rowLambda.invoke(app.coroutine.threading.ComposerSetter.updater(composerParam), composerParam, 0);
            composerParam.startReplaceableGroup(2058660585);
            // The search icon is Icons.Filled.Search, labelled with the mt_search string and
            // tinted with the theme's on-surface color.
            androidx.compose.ui.graphics.vector.ImageVector searchIcon = androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            String searchText = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_search, composerParam, 0);
            long onSurface = ComposeValues.themeOnSurface(composerParam, 0);
            ComposeValues.icon(searchIcon, searchText, null, onSurface, 4, composerParam, 0);
            // weight with fill set to true gives the box all the row width left after the two
            // icons, with padding arguments 8 and 0.
            androidx.compose.ui.Modifier fieldModifier = ComposeValues.padding(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(rootModifier, 1.0F, true), 8, 0.0F);
            composerParam.startReplaceableGroup(733328855);
            // The box reuses layoutNodeFactory and the setter objects fetched for the row, so both
            // nodes are built the same way.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composerParam, 0);
            composerParam.startReplaceableGroup(-1323940314);
            int boxKeyHash = composerParam.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composerParam.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda boxLambda = LayoutNodeBuilder.createNodeLambda(fieldModifier);
            if (composerParam.getApplier() == null) {
                errors.ComposerError.throwError();
                throw null;
            }
            composerParam.startNode();
            if (composerParam.getInserting()) {
                composerParam.createNode(layoutNodeFactory);
            } else {
                composerParam.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(boxPolicy, setMeasurePolicy, composerParam);
            app.coroutine.threading.ComposerSetter.set(boxLocals, setDensity, composerParam);
            if (composerParam.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerParam.rememberedValue(), boxKeyHash)) {
                nodes.NodeUpdater.updateCompositeKeyHash(boxKeyHash, composerParam, boxKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, boxLambda, composerParam, 2058660585);
            composerParam.startReplaceableGroup(-1955292712);
            // The query is read once and used for both the hint test and the clear-icon test. So
            // "" shows only the hint, and "a" shows only the clear icon.
            String queryValue = this.query;
            // The hint is shown only while the query is empty.
            if (queryValue.length() == 0) {
                // The hint uses ColorPalette.secondaryColor and the mt_size_18sp size resource.
                long secondaryColor = app.ui.theme.ColorPalette.secondaryColor;
                Integer sizeRes = com.zoho.expense.R.dimen.mt_size_18sp;
                TextComponents.AnnotatedLabelText(hint, null, null, secondaryColor, sizeRes, null, null, 0, 0, composerParam, 3072, 486);
            }
            composerParam.endReplaceableGroup();
            // The inner text field receives only its own slot bits (dirty & 0xe). For example,
            // dirty 18 passes 2.
            innerTextFieldFn.invoke(composerParam, dirty & 0xe);
            // From here through the next three calls, the box's content group, its node and its
            // two outer groups close in reverse opening order. Dropping or reordering one would
            // leave the composer's group stack unbalanced.
            composerParam.endReplaceableGroup();
            composerParam.endNode();
            composerParam.endReplaceableGroup();
            composerParam.endReplaceableGroup();
            composerParam.startReplaceableGroup(-1023461531);
            if (queryValue.length() > 0) {
                // The clear icon is built once and cached.
                androidx.compose.ui.graphics.vector.ImageVector clearIcon = icons.ClearIcons.clear;
                // The clear vector is built only when the shared static is still null. Every later
                // composition reuses the stored ImageVector.
                if (clearIcon == null) {
                    androidx.compose.ui.graphics.vector.ImageVector.Builder builder = ComposeValues.iconBuilder("Filled.Clear", 24.0F, 24.0F, 24.0F, 24.0F);
                    int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                    androidx.compose.ui.graphics.SolidColor solidColor = ComposeValues.solidColor(app.coroutine.threading.ColorUtils.colorOf(android.graphics.Color.BLACK));
                    androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
                    // The path outlines an X inside a 24 by 24 viewport, with its arms ending near
                    // 5 and 19 on each axis.
                    pathBuilder.moveTo(19.0F, 6.41F);
                    pathBuilder.lineTo(17.59F, 5.0F);
                    pathBuilder.lineTo(12.0F, 10.59F);
                    pathBuilder.lineTo(6.41F, 5.0F);
                    pathBuilder.lineTo(5.0F, 6.41F);
                    pathBuilder.lineTo(10.59F, 12.0F);
                    pathBuilder.lineTo(5.0F, 17.59F);
                    pathBuilder.lineTo(6.41F, 19.0F);
                    pathBuilder.lineTo(12.0F, 13.41F);
                    pathBuilder.lineTo(17.59F, 19.0F);
                    pathBuilder.lineTo(19.0F, 17.59F);
                    pathBuilder.lineTo(13.41F, 12.0F);
                    pathBuilder.close();
                    ComposeValues.addPath(builder, pathBuilder.getNodes(), solidColor);
                    clearIcon = builder.build();
                    // The built vector is stored in the shared static before use, so the builder
                    // code runs once per process while the static holds a value.
                    icons.ClearIcons.clear = clearIcon;
                }
                String clearText = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_clear, composerParam, 0);
                long clearTint = ComposeValues.themeOnSurfaceVariant(composerParam, 0);
                composerParam.startReplaceableGroup(-1023451010);
                kotlin.jvm.functions.Function1<String, kotlin.Unit> clearChange = this.onQueryChange;
                // The clear callback is rebuilt only when onQueryChange differs from the
                // remembered one or the slot is still Empty. Otherwise the same Function0 is
                // reused across recompositions.
                boolean clearChanged = composerParam.changed(clearChange);
                Object clearState = composerParam.rememberedValue();
                if (clearChanged || clearState == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    clearState = new callbacks.ValueChangeAction(1, clearChange);
                    composerParam.updateRememberedValue(clearState);
                }
                kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) clearState;
                composerParam.endReplaceableGroup();
                // The click handler is attached through ComposeValues.clickable on a bare
                // modifier, and the icon is tinted with the theme's on-surface-variant color.
                ComposeValues.icon(clearIcon, clearText, ComposeValues.clickable(rootModifier, onClear), clearTint, 0, composerParam, 0);
            }
            // These five calls close, in order, the clear-icon group, group 2058660585, the row
            // node, group -1323940314 and group 693286680, each matching an opening call above.
            composerParam.endReplaceableGroup();
            composerParam.endReplaceableGroup();
            composerParam.endNode();
            composerParam.endReplaceableGroup();
            composerParam.endReplaceableGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
