/*
 * Lambda that receives the inner text field and lays out around it an optional label, a box
 * holding a hint, a leading icon, the field itself and a trailing icon, followed by optional error
 * text and an optional divider. Every choice comes from the constructor fields, so one instance
 * renders the same state each time it is invoked. The nodes nest as outer column, inner column,
 * box, outer row and weighted inner row, and each is opened by the same create-or-reuse steps. The
 * runs of end calls near the bottom close them in reverse order, so any edit must keep every start
 * paired with its end.
 */
package app.ui2;

import android.text.TextUtils;

import com.zoho.expense.R;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class TextFieldItem implements kotlin.jvm.functions.Function3 {
    /**
     * Null skips the whole label block; otherwise it starts the annotated label placed above the
     * inner column.
     */
    public final String $label;
    /**
     * An empty text shows the hint; the text is also the first argument of the label's richText
     * call.
     */
    public final androidx.compose.ui.text.input.TextFieldValue $value;
    /**
     * Colour passed to the label's richText call.
     */
    public final long $viewTheme;
    /**
     * When true, a fieldDivider is added as the last child of the outer column, below the error
     * text.
     */
    public final boolean $showIndicator;
    /**
     * Appends an asterisk with its own colour style to the label; it has no effect when label is
     * null.
     */
    public final boolean $required;
    /**
     * Colour of the box's border; whether it is null also decides the shape of the disabled
     * background.
     */
    public final androidx.compose.ui.graphics.Color $indicatorColor;
    /**
     * A non-null value is applied as the box's height; null adds no height modifier.
     */
    public final androidx.compose.ui.unit.Dp $verticalSpacing;
    /**
     * False adds the ze_disabled_field_background_color background to the box.
     */
    public final boolean $enabled;
    /**
     * Dimension resource id for the box padding, which is applied after the border, height and
     * background.
     */
    public final int $verticalPaddingId;
    /**
     * Null or empty, as judged by TextUtils.isEmpty, hides the error line.
     */
    public final String $errorText;
    /**
     * Dimension resource id for the hint's font size.
     */
    public final int $hintTextSize;
    public final String $hintText;
    /**
     * TextAlign passed to the hint's richText call.
     */
    public final androidx.compose.ui.text.style.TextAlign $hintTextStyle;
    /**
     * Both icon lambdas are invoked with changed 0, the leading one as the first child of the
     * outer row and the trailing one as the last.
     */
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> $leadingIcon;
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> $trailingIcon;

    /**
     * label, indicatorColor, verticalSpacing and errorText may be null and are checked in invoke;
     * nothing is validated here.
     */
    public TextFieldItem(String label, androidx.compose.ui.text.input.TextFieldValue value, long viewTheme, boolean showIndicator, boolean required, androidx.compose.ui.graphics.Color indicatorColor, androidx.compose.ui.unit.Dp verticalSpacing, boolean enabled, int verticalPaddingId, String errorText, int hintTextSize, String hintText, androidx.compose.ui.text.style.TextAlign hintTextStyle, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> leadingIcon, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> trailingIcon) {
        this.$label = label;
        this.$value = value;
        this.$viewTheme = viewTheme;
        this.$showIndicator = showIndicator;
        this.$required = required;
        this.$indicatorColor = indicatorColor;
        this.$verticalSpacing = verticalSpacing;
        this.$enabled = enabled;
        this.$verticalPaddingId = verticalPaddingId;
        this.$errorText = errorText;
        this.$hintTextSize = hintTextSize;
        this.$hintText = hintText;
        this.$hintTextStyle = hintTextStyle;
        this.$leadingIcon = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) leadingIcon;
        this.$trailingIcon = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) trailingIcon;
    }

    /**
     * obj is the inner text field, obj2 the composer and obj3 the changed flags; a null inner
     * field is rejected before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.jvm.functions.Function2 innerTextField = (kotlin.jvm.functions.Function2) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "it");
        // Only innerTextField's slot (mask 14) is filled here, by identity: 4 means changed and 2
        // means unchanged.
        int dirty = (intValue & 14) == 0 ? intValue | (composer.changedInstance(innerTextField) ? 4 : 2) : intValue;
        // The layout is skipped only when the bits under mask 91 equal 18, which includes
        // innerTextField's unchanged bit 2, and the composer is skipping.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The outer column fills the width with top arrangement and start alignment, and the
            // inner column reuses the same arrangement and alignment.
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            composer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Each node reads the compound key hash and the current composition locals at its own
            // position before it is opened.
            int compositeKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda materialized = measure.LayoutNodeBuilder.materializerOf(fillMaxWidth);
            // A missing applier ends composition inside invalidApplier, so the throw null after it
            // is not reached.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The node is created on first insertion and reused on later passes, and the setters
            // below then act on whichever node is current.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These measure-policy, locals and key-hash setters are fetched once and reused for
            // every node opened below.
            Function2 setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3;
            app.coroutine.threading.ComposerSetter.set(columnPolicy, setMeasurePolicy, composer);
            Function2 setLocals = app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4;
            app.coroutine.threading.ComposerSetter.set(currentLocals, setLocals, composer);
            Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node skips the write.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // Runs the materialized fillMaxWidth modifier through ComposerSetter.materialize
            // before any child is emitted.
            app.coroutine.threading.ComposerSetter.materialize(0, materialized, composer, 2058660585);
            composer.startReplaceableGroup(1554594847);
            String str = this.$label;
            androidx.compose.ui.text.input.TextFieldValue value = this.$value;
            if (str != null) {
                // 16 is only the builder's initial capacity; the label can be longer.
                androidx.compose.ui.text.AnnotatedString.Builder annotatedString = new androidx.compose.ui.text.AnnotatedString.Builder(16);
                annotatedString.append(str);
                if (this.$required) {
                    int iPushStyle = annotatedString.pushStyle(app.ui2.TextStyles.colored(androidx.compose.ui.graphics.ColorKt.Color(0xFFFF0000L)));
                    // finally pops the pushed style even if append throws, so the builder's style
                    // stack is balanced before toAnnotatedString.
                    try {
                        annotatedString.append("*");
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    } finally {
                        annotatedString.pop(iPushStyle);
                    }
                }
                androidx.compose.ui.text.AnnotatedString annotatedString2 = annotatedString.toAnnotatedString();
                String str2 = value.getText();
                // The zf_size_15sp dimension is packed into a TextUnit that serves as the label's
                // size.
                long sp = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                // The arguments are the current text, a modifier whose fourth padding value alone
                // is zf_size_10dp, the viewTheme colour, the packed 15sp size and the annotated
                // label.
                FormFieldsKt.richText(str2, ComposeValues.padding(modifier, 0.0f, 0.0f, 0.0f, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 7), null, this.$viewTheme, sp, 0L, 0L, 0, null, 0, false, annotatedString2, composer, 0, 0, 2020);
            }
            composer.endReplaceableGroup();
            // The inner column, with a plain modifier, holds the box and the error text, while the
            // label sits above it in the outer column.
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentLocals2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materialized2 = measure.LayoutNodeBuilder.materializerOf(modifier);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(columnPolicy2, setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(currentLocals2, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materialized2, composer, 2058660585);
            // The box modifier is applied in order: full width, optional border, optional height,
            // optional disabled background, then padding. Because padding comes last, it insets
            // the content while the border and background span the padded area.
            androidx.compose.ui.Modifier fieldModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            composer.startReplaceableGroup(1247819569);
            Object colorValue = this.$indicatorColor;
            androidx.compose.ui.Modifier borderModifier;
            // Border and rounded disabled background share the 8dp shape only when an indicator
            // colour is given; without it the disabled background uses the shape from RectangleShapeKt.getRectangleShape().
            if (colorValue != null) {
                float dimension = dimens.DimensionResources.dimensionResource(R.dimen.size_1dp, composer);
                androidx.compose.ui.graphics.Shape borderShape = app.ui.shapes.ShapeFactory.roundedCorners(dimens.DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer));
                borderModifier = app.ui.components.ComposeValues.border(modifier, dimension, app.ui.components.ComposeValues.colorValue(colorValue), borderShape);
            } else {
                borderModifier = modifier;
            }
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier borderedModifier = fieldModifier.then(borderModifier);
            androidx.compose.ui.unit.Dp verticalSpacing = this.$verticalSpacing;
            // A non-null verticalSpacing becomes a fixed height through ComposeValues.height; null
            // appends the plain modifier, which changes nothing.
            androidx.compose.ui.Modifier sizedModifier = borderedModifier.then(verticalSpacing != null ? app.ui.components.ComposeValues.height(modifier, verticalSpacing.getValue()) : modifier);
            composer.startReplaceableGroup(1247841314);
            androidx.compose.ui.Modifier backgroundModifier = this.$enabled ? modifier : ComposeValues.background(modifier, colors.ColorResources.colorResource(R.color.ze_disabled_field_background_color, composer), colorValue != null ? app.ui.shapes.ShapeFactory.roundedCorners(dimens.DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer)) : RectangleShapeKt.getRectangleShape());
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier boxModifier = ComposeValues.padding(sizedModifier.then(backgroundModifier), dimens.DimensionResources.dimensionResource(this.$verticalPaddingId, composer));
            composer.startReplaceableGroup(733328855);
            // The box aligns its children at top-start without propagating min constraints, so the
            // hint and the row overlap from the same corner.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentLocals3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materialized3 = measure.LayoutNodeBuilder.materializerOf(boxModifier);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(boxPolicy, setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(currentLocals3, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash3)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materialized3, composer, 2058660585);
            composer.startReplaceableGroup(-1437529197);
            // The hint appears only while the text is empty; because it is emitted before the row,
            // it lies under the inner field in the box.
            if (value.getText().length() == 0) {
                long color = colors.ColorResources.colorResource(R.color.gray_hint_color, composer);
                // hintTextSize is a resource id, resolved and packed the same way as the label
                // size.
                long sp2 = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(this.$hintTextSize, composer));
                androidx.compose.ui.Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                FormFieldsKt.richText(this.$hintText, modifierFillMaxWidth, this.$hintTextStyle, color, sp2, 0L, 0L, 0, null, 0, false, null, composer, 48, 0, 4064);
            }
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier fillMaxWidth2 = SizeKt.fillMaxWidth(modifier, 1.0f);
            // The outer row spreads the leading icon, the weighted field and the trailing icon
            // with SpaceBetween and centres them vertically.
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash4 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentLocals4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materialized4 = measure.LayoutNodeBuilder.materializerOf(fillMaxWidth2);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(rowPolicy, setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(currentLocals4, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash4)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materialized4, composer, 2058660585);
            Integer zero = 0;
            // Changed 0 passes no comparison results, so the icon lambda compares its own inputs.
            this.$leadingIcon.invoke(composer, zero);
            // weight 1 with fill set to true gives the inner row all the width left after the
            // icons.
            androidx.compose.ui.Modifier modifierWeight = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash5 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentLocals5 = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materialized5 = measure.LayoutNodeBuilder.materializerOf(modifierWeight);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(rowPolicy2, setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(currentLocals5, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash5)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash5, composer, compositeKeyHash5, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materialized5, composer, 2058660585);
            // innerTextField receives only its own slot from dirty, so the comparison made above
            // is handed down.
            innerTextField.invoke(composer, dirty & 14);
            // This run of end calls closes the weighted row; the runs after the trailing icon,
            // before the error group, after the error group and after the divider close the outer
            // row, box, inner column and outer column in turn.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            Integer zero2 = 0;
            // The trailing icon, also invoked with changed 0, is the outer row's last child.
            this.$trailingIcon.invoke(composer, zero2);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The error text sits in the inner column below the box, with zf_size_5dp as the
            // second of its four padding values.
            composer.startReplaceableGroup(1247895122);
            String errorText = this.$errorText;
            // TextUtils.isEmpty returns true for both null and "", so either one hides the error
            // line.
            if (!TextUtils.isEmpty(errorText)) {
                String str3 = errorText == null ? "" : errorText;
                androidx.compose.ui.Modifier errorModifier = ComposeValues.padding(modifier, 0.0f, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer), 0.0f, 0.0f, 13);
                FormFieldsKt.richText(str3, errorModifier, null, colors.ColorResources.colorResource(R.color.error_text_color, composer), 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4084);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The divider is the outer column's last child, placed below the inner column, with 2
            // as its second padding value.
            composer.startReplaceableGroup(1554715607);
            if (this.$showIndicator) {
                FieldComponents.fieldDivider(ComposeValues.padding(modifier, 0.0f, 2, 0.0f, 0.0f, 13), 0L, 0, composer, 6, 6);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            // On a skipped pass nothing is emitted, and the composer keeps the layout from the
            // previous pass.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
