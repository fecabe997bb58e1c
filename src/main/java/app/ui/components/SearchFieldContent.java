package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import androidx.compose.material3.IconKt;

import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetDensity;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
import dimens.DimensionResources;
import measure.LayoutNodeBuilder;

/**
 * Decoration box of a search field: search icon, hint or inner text field, and a clear icon while
 * the query is non-empty.
 */
public final class SearchFieldContent implements functions.Function3 {
    public final String query;
    public final functions.Function1<String, lang.Unit> onQueryChange;
    public final String hint;

    public SearchFieldContent(String query, functions.Function1<? super String, lang.Unit> onQueryChange, String hint) {
        this.query = query;
        this.onQueryChange = (functions.Function1<String, lang.Unit>) onQueryChange;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        functions.Function2 innerTextFieldFn = (functions.Function2) innerTextField;
        runtime.Composer composerParam = (runtime.Composer) composer;
        int intValue = ((Number) changed).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextFieldFn, "innerTextField");
        // Only one parameter slot is tracked: 4 when innerTextField changed, 2 when it did not.
        int dirty = (intValue & 0xe) == 0 ? intValue | (composerParam.changedInstance(innerTextFieldFn) ? 4 : 2) : intValue;
        // 0x5b masks the changed bits of this slot and the composer slot; 18 means both unchanged.
        if ((dirty & 0x5b) == 18 && composerParam.getSkipping()) {
            composerParam.skipToGroupEnd();
        } else {
            alignment.Arrangements.VerticalArrangement verticalArrangement = alignment.Alignment.AlignmentKey.CenterVertically;
            androidx.compose.ui.Modifier.Companion rootModifier = androidx.compose.ui.Modifier.Companion.r;
            // White rounded background padded 16 horizontally and 12 vertically.
            androidx.compose.ui.Modifier outerModifier = androidx.compose.foundation.layout.e_2.g(
                    androidx.compose.foundation.c_2.b(rootModifier, graphics.Color.White, shapes.RoundedCornerShapeKt.RoundedCornerShape(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_27dp, composerParam))), 16, 12);
            composerParam.startReplaceableGroup(693286680);
            layout.MeasurePolicy rowPolicy = containers.ColumnPolicies.columnPolicy(containers.Arrangement.Top, verticalArrangement, composerParam);
            composerParam.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerParam.getCompoundKeyHash();
            runtime.CompositionLocalMap compositionLocals = composerParam.getCurrentCompositionLocalMap();
            app.compose.ComposeUiNodes.INSTANCE.getClass();
            e_2$a layoutNodeFactory = app.compose.ComposeUiNodes.NodeFactoryCompanion.Constructor;
            composable.ComposableLambda rowLambda = LayoutNodeBuilder.createNodeLambda(outerModifier);
            // Node creation needs an applier; without one the composer error is thrown and the
            // following throw is never reached.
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
            SetMeasurePolicy setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
            app.coroutine.threading.ComposerSetter.set(rowPolicy, setMeasurePolicy, composerParam);
            SetDensity setDensity = app.compose.ComposeUiNodes.NodeFactoryCompanion.setDensity;
            app.coroutine.threading.ComposerSetter.set(compositionLocals, setDensity, composerParam);
            SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            if (composerParam.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerParam.rememberedValue(), compoundKeyHash)) {
                hashing.CompositeKeyHashes.update(compoundKeyHash, composerParam, compoundKeyHash, setCompositeKeyHash);
            }
            rowLambda.invoke(new runtime.ComposableContent<>(composerParam), composerParam, 0);
            composerParam.startReplaceableGroup(2058660585);
            vector.ImageVector searchIcon = icons.SearchIcons.search();
            String searchText = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.mt_search, composerParam);
            runtime.CompositionLocal colorsLocal = material.LocalThemeColors.LocalColors;
            IconKt.Icon(searchIcon, searchText, null, ((material.ThemeColors) composerParam.consume(colorsLocal)).onSurface, composerParam, 0, 4);
            // The text area takes all remaining row width after the icons, with 8 horizontal
            // padding.
            androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.e_2.h(containers.ButtonScope.weight(rootModifier, 1.0F), 8, 0.0F, 2);
            composerParam.startReplaceableGroup(733328855);
            layout.MeasurePolicy boxPolicy = containers.BoxKt.rememberBoxMeasurePolicy(alignment.Alignment.AlignmentKey.TopStart, false, composerParam);
            composerParam.startReplaceableGroup(-1323940314);
            int boxKeyHash = composerParam.getCompoundKeyHash();
            runtime.CompositionLocalMap boxLocals = composerParam.getCurrentCompositionLocalMap();
            composable.ComposableLambda boxLambda = LayoutNodeBuilder.createNodeLambda(fieldModifier);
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
                hashing.CompositeKeyHashes.update(boxKeyHash, composerParam, boxKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, boxLambda, new runtime.ComposableContent<>(composerParam), composerParam, 2058660585);
            composerParam.startReplaceableGroup(-1955292712);
            String queryValue = this.query;
            // The hint is shown only while the query is empty.
            if (queryValue.length() == 0) {
                long secondaryColor = app.ui.theme.ColorPalette.secondaryColor;
                Integer sizeRes = com.zoho.expense.R.dimen.mt_size_18sp;
                TextComponents.AnnotatedLabelText(hint, null, null, secondaryColor, sizeRes, null, null, 0, 0, composerParam, 3072, 486);
            }
            composerParam.endReplaceableGroup();
            // Only the innerTextField slot of dirty is forwarded.
            innerTextFieldFn.invoke(composerParam, dirty & 0xe);
            // These end calls close the box, then the row further down; their order must mirror
            // the start calls.
            composerParam.endReplaceableGroup();
            composerParam.endNode();
            composerParam.endReplaceableGroup();
            composerParam.endReplaceableGroup();
            composerParam.startReplaceableGroup(-1023461531);
            if (queryValue.length() > 0) {
                // The clear icon is built once and cached.
                vector.ImageVector clearIcon = icons.ClearIcons.clear;
                // Built on first use and stored in a static field; 24 by 24 viewport, an X of two
                // crossing strokes.
                if (clearIcon == null) {
                    vector.ImageVector.Builder builder = new vector.ImageVector.Builder("Filled.Clear", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = vector.VectorKt.defaultFillType;
                    graphics.SolidColor solidColor = new graphics.SolidColor(graphics.Color.Black);
                    vector.PathBuilder pathBuilder = new vector.PathBuilder();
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
                    vector.ImageVector.Builder.addPath(builder, pathBuilder.nodes, solidColor);
                    clearIcon = builder.build();
                    icons.ClearIcons.clear = clearIcon;
                }
                String clearText = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.mt_clear, composerParam);
                long clearTint = ((material.ThemeColors) composerParam.consume(colorsLocal)).onSurfaceVariant;
                composerParam.startReplaceableGroup(-1023451010);
                functions.Function1<String, lang.Unit> clearChange = this.onQueryChange;
                boolean clearChanged = composerParam.changed(clearChange);
                Object clearState = composerParam.rememberedValue();
                // The clear action is cached per callback instance so the clickable modifier keeps
                // a stable lambda.
                if (clearChanged || clearState == runtime.Composer.Companion.Empty) {
                    clearState = new callbacks.ValueChangeAction(1, clearChange);
                    composerParam.updateRememberedValue(clearState);
                }
                functions.Function0 onClear = (functions.Function0) clearState;
                composerParam.endReplaceableGroup();
                IconKt.Icon(clearIcon, clearText, androidx.compose.foundation.f_2.c(rootModifier, false, onClear, 7), clearTint, composerParam, 0, 0);
            }
            composerParam.endReplaceableGroup();
            composerParam.endReplaceableGroup();
            composerParam.endNode();
            composerParam.endReplaceableGroup();
            composerParam.endReplaceableGroup();
        }
        return lang.Unit.INSTANCE;
    }
}
