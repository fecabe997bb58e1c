/*
 * Builds form-field composables with Jetpack Compose. It has a label-over-value column, two
 * editable fields that wrap BasicTextField in a decoration box, and a read-only field that draws
 * the same label, bordered box, hint, trailing slot, error text and divider without an editor. It
 * also has a status tag chip and the plainText, captionText and richText helpers that the others
 * call to draw text. Each of the eight composables that does its own work follows the same steps:
 * open a restart group, fold its arguments into change flags, skip when all of them are unchanged,
 * otherwise resolve defaults between startDefaults and endDefaults and emit nodes, then register a
 * restart object with endRestartGroup's scope. The five methods at the end only forward their
 * arguments.
 */
package app.ui2;

import android.text.TextUtils;




import androidx.compose.foundation.layout.RowScopeInstance;

import java.util.Locale;

import androidx.compose.material3.MaterialTheme;

import app.card.ui.ViewModelEventForwarder;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.coroutine.threading.ComposerSetter;
import app.ui.components.ComposeValues;
import androidx.compose.ui.focus.FocusRequester;


// Changed flags use three bits per parameter (4 = changed, 2 = unchanged); the defaults mask marks
// parameters that take their default values.
public final class FormFieldsKt {
    /**
     * Emits a column with the label in plainText above the value in captionText; the modifier goes
     * on the column itself. Although modifier is the second parameter, its change bits are in slot
     * 2 (mask 0x380), after label (0xe) and value (0x70). That is also the order in which
     * LabelWithValueRestart receives the three arguments. changed is the only flags word this
     * method takes.
     */
    public static final void labelWithValue(int changed, androidx.compose.ui.Modifier modifier, String label, String value,
            androidx.compose.runtime.Composer composer) {
        // Only label is checked here. value goes straight to captionText, whose own check on its
        // text parameter rejects a null value there.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        // The restart group brackets everything down to endRestartGroup, so the runtime can later
        // rerun just this call through the scope registered at the end.
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-260181805);
        int dirty;
        // A zero slot in changed means the caller did not know whether the argument changed. The
        // composer then compares it with the value stored from the last composition and records 4
        // (changed) or 2 (unchanged). A nonzero slot set by the caller is kept as it is.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        // Same step for modifier in slot 2. 256 and 128 are the 4 and 2 of the shared scheme,
        // moved up six bits.
        int dirtyFull = (changed & 0x380) == 0 ? dirty | (composerImpl.changed(modifier) ? 256 : 128) : dirty;
        // Skips only when bit 0 is clear and each of the three slots has its 2 bit set and its top
        // bit clear. Example: with label, value and modifier all reported unchanged, dirtyFull is
        // 2 + 16 + 128 = 146. Masking with 0x2db keeps exactly those bits, so the test passes. A
        // slot holding 4 alone lacks its 2 bit and fails. A slot holding 6 passes, because the
        // middle bit of a slot is not tested.
        if ((dirtyFull & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Inline column: a top-arranged, start-aligned column measure policy inside its own
            // replaceable groups, which the endGroups call below closes after the children.
            composerImpl.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            // The compound key hash and the current composition locals are read before the node is
            // created, so that they can be written into it.
            int keyHash = composerImpl.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            // The returned content lambda carries the modifier. It runs only after the node
            // exists, inside the materialize call.
            androidx.compose.runtime.internal.ComposableLambda columnContent = measure.LayoutNodeBuilder.materializerOf(modifier);
            // While inserting (the first composition at this position) a new layout node is
            // created from the factory. On later compositions the existing node is used again.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy and the locals are passed to ComposerSetter.set with their
            // updaters on every composition. The key hash is written only when inserting or when
            // the remembered value differs, so an unchanged hash is not written again.
            app.coroutine.threading.ComposerSetter.set(columnPolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composerImpl);
            app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composerImpl);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
            }
            // Runs the modifier content and opens the group under which the column's children are
            // emitted.
            app.coroutine.threading.ComposerSetter.materialize(0, columnContent, composerImpl, 2058660585);
            // Label line. defaults 878 has bits 0x2, 0x4, 0x8, 0x20, 0x40, 0x100 and 0x200, so
            // plainText fills in modifier, textAlign, color, letterSpacing, lineHeight, fontStyle
            // and overflow itself. fontSize (the 16sp resource) and maxLines 1 come from here. The
            // changed word passes label's slot on with dirtyFull & 0xe and adds 0xc00000, a 6 in
            // maxLines' slot, which plainText's skip test accepts.
            plainText(label, null, null, 0L,
                    androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16sp, composerImpl)), 0L, 0L, 1,
                    0, 0, composerImpl, dirtyFull & 0xe | 0xc00000, 878);
            // The value line uses the 17sp resource size and is padded by the 4dp resource.
            long valueFontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_17sp, composerImpl));
            // dirtyFull >> 3 & 0xe moves value's slot (bits 4 to 6) down to slot 0, where
            // captionText reads its text. defaults 364 has bits 0x4, 0x8, 0x20, 0x40 and 0x100, so
            // captionText fills in textAlign, color, letterSpacing, lineHeight and fontWeight.
            // 0xc00000 again marks the literal maxLines 1 as a 6.
            captionText(value, ComposeValues.padding(androidx.compose.ui.Modifier.Companion, 0.0F, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_4dp, composerImpl), 0.0F, 0.0F, 13), null, 0L,
                    valueFontSize, 0L, 0L, 1, null, composerImpl, dirtyFull >> 3 & 0xe | 0xc00000, 364);
            // Closes the groups and the node opened for the column, after both children have been
            // emitted.
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }
        // endRestartGroup can return null, and then there is nothing to register. Otherwise the
        // restart object receives label, value, modifier and the caller's changed word, not
        // dirtyFull.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui.components.LabelWithValueRestart(label, value, modifier, changed));
        }
    }

    /**
     * Editable single-value field. It resolves its many optional arguments, builds a text style
     * and keyboard options, and passes BasicTextField a decoration box lambda; the lambda places
     * the editable inner field that BasicTextField supplies inside a row. The flags are spread
     * over three words: changed holds label through borderColor (ten slots), changed1 holds
     * maxLines through leadingContent, and changed2 holds only trailingContent. defaults has one
     * bit per parameter index, so modifier (index 3) is 0x8 and trailingContent (index 20) is
     * 0x100000.
     */
    public static final void InputTextField(String label, String value, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onValueChange,
            androidx.compose.ui.Modifier modifier, String hint, long labelColor, boolean enabled, boolean readOnly,
            boolean showDivider, Color borderColor, int maxLines, int keyboardType, int textSizeRes, int paddingRes,
            TextAlign textAlign, FocusRequester focusRequester, boolean isRequired, String errorMessage, Dp fieldHeight,
            kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> leadingContent,
            kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> trailingContent, androidx.compose.runtime.Composer composer, int changed,
            int changed1, int changed2, int defaults) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(734763784);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            // changedInstance compares the callback by identity, not by equals, so a new lambda
            // instance counts as changed.
            dirty |= composerImpl.changedInstance(onValueChange) ? 256 : 128;
        }
        // A defaulted modifier is marked 0xc00, a 6 in slot 3, so it never blocks skipping. Its
        // real default, Modifier.Companion, is filled in only inside the defaults group; until
        // then modifierArg holds the passed value.
        int modifierDefault = defaults & 8;
        androidx.compose.ui.Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifierArg = modifier;
        } else if ((changed & 0x1c00) == 0) {
            modifierArg = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            modifierArg = modifier;
        }
        int hintDefault = defaults & 0x10;
        // A defaulted argument is marked 6 in its slot without asking the composer, because the
        // passed value will be replaced by the default.
        if (hintDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changed(hint) ? 16384 : 8192;
        }
        // labelColor is a packed long and is compared by value in slot 5 (mask 0x70000).
        if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.changed(labelColor) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 1048576 : 524288;
        }
        // 0x6c00000 writes 6 into slots 7 and 8 (0xc00000 + 0x6000000), which are readOnly and
        // showDivider. These two are never compared and never block skipping.
        int dirtyFull = dirty | 0x6c00000;
        // 2 in slot 9 (1 << 28). It is borderColor's unchanged value here, and it is reused for
        // leadingContent, which is also in slot 9 but of dirty1.
        int unchangedFlag = 268435456;
        if ((changed & 0x70000000) == 0) {
            dirtyFull |= composerImpl.changed(borderColor) ? 536870912 : 268435456;
        }
        int maxLinesDefault = defaults & 0x400;
        int dirty1Base;
        // maxLines is parameter index 10, so its defaults bit is 0x400 while its flags are slot 0
        // of changed1. A defaulted value is marked 6.
        if (maxLinesDefault != 0) {
            dirty1Base = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1Base = changed1 | (composerImpl.changed(maxLines) ? 4 : 2);
        } else {
            dirty1Base = changed1;
        }
        int keyboardTypeDefault = defaults & 0x800;
        if (keyboardTypeDefault != 0) {
            dirty1Base |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1Base |= composerImpl.changed(keyboardType) ? 32 : 16;
        }
        // textSizeRes (slot 2 of changed1) is marked 2 without a comparison whenever the caller
        // left it undetermined.
        if ((changed1 & 0x380) == 0) {
            dirty1Base |= 0x80;
        }
        // A defaulted paddingRes counts as unchanged (1024), otherwise it is compared. Its 10dp
        // default is written inside the defaults group.
        if ((changed1 & 0x1c00) == 0) {
            dirty1Base |= (defaults & 0x2000) == 0 && composerImpl.changed(paddingRes) ? 2048 : 1024;
        }
        // 0x6000 marks textAlign (slot 4 of dirty1) as 6 in every case.
        int dirty1 = dirty1Base | 0x6000;
        int focusRequesterDefault = defaults & 0x8000;
        if (focusRequesterDefault != 0) {
            // With focusRequester defaulted, 0x36000 combines textAlign's 0x6000 with 0x30000, a 6
            // in slot 5.
            dirty1 = 0x36000 | dirty1Base;
        } else if ((changed1 & 0x70000) == 0) {
            dirty1 |= composerImpl.changed(focusRequester) ? 131072 : 65536;
        }
        int requiredDefault = defaults & 0x10000;
        // isRequired, errorMessage, fieldHeight and leadingContent follow the same rule in slots 6
        // to 9: a defaulted argument is marked 6, and an undetermined one is compared.
        if (requiredDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x380000) == 0) {
            dirty1 |= composerImpl.changed(isRequired) ? 1048576 : 524288;
        }
        int errorDefault = defaults & 0x20000;
        if (errorDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= composerImpl.changed(errorMessage) ? 8388608 : 4194304;
        }
        int heightDefault = defaults & 0x40000;
        if (heightDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0xe000000) == 0) {
            dirty1 |= composerImpl.changed(fieldHeight) ? 67108864 : 33554432;
        }
        int leadingDefault = defaults & 0x80000;
        if (leadingDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x70000000) == 0) {
            dirty1 |= composerImpl.changedInstance(leadingContent) ? 536870912 : unchangedFlag;
        }
        int trailingDefault = defaults & 0x100000;
        // trailingContent has a word of its own, slot 0 of changed2. It is marked 6 when
        // defaulted; when undetermined it is compared by identity.
        int dirty2 = trailingDefault != 0 ? changed2 | 6
                : (changed2 & 0xe) == 0 ? changed2 | (composerImpl.changedInstance(trailingContent) ? 4 : 2) : changed2;
        String hintArg;
        TextAlign textAlignArg;
        FocusRequester focusRequesterArg;
        String errorArg;
        Dp heightArg;
        kotlin.jvm.functions.Function2 leadingArg;
        kotlin.jvm.functions.Function2 trailingArg;
        // Skips only when bit 0 is clear and every slot in the three words reads as unchanged.
        // 306783378 is 0x12492492, a 2 in each of the ten slots, and 0x5b6db6db tests each slot's
        // 2 bit and top bit plus bit 0. For changed2, mask 0xb and value 2 do the same for its
        // single slot. When skipping, the *Arg locals keep the passed values, so the restart
        // object gets them back unchanged.
        if ((dirtyFull & 0x5b6db6db) == 306783378 && (dirty1 & 0x5b6db6db) == 306783378 && (dirty2 & 0xb) == 2
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            hintArg = hint;
            textAlignArg = textAlign;
            focusRequesterArg = focusRequester;
            errorArg = errorMessage;
            heightArg = fieldHeight;
            leadingArg = leadingContent;
            trailingArg = trailingContent;
        } else {
            // Defaults are resolved inside their own group. When bit 0 of changed is set and the
            // runtime reports the stored defaults still valid, that group is skipped and the
            // passed arguments are used as they are.
            composerImpl.startDefaults();
            int keyboardTypeArg;
            int dirty1Adjusted;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears textSizeRes' slot (0x380), and also paddingRes' slot (0x1c00, together
                // 0x1f80) when padding was defaulted. Of dirty1Adjusted, only maxLines' slot is
                // forwarded to BasicTextField.
                dirty1Adjusted = (defaults & 0x2000) != 0 ? dirty1 & ~0x1f80 : dirty1 & ~0x380;
                hintArg = hint;
                keyboardTypeArg = keyboardType;
                textAlignArg = textAlign;
                focusRequesterArg = focusRequester;
                errorArg = errorMessage;
                heightArg = fieldHeight;
                leadingArg = leadingContent;
                trailingArg = trailingContent;
            } else {
                // Default values on this path: Modifier.Companion, an empty hint, enabled true, no
                // line limit (Integer.MAX_VALUE), keyboard type 1, the 10dp padding resource, no
                // focus requester, not required, no error, no fixed height, and the lambda1 and
                // lambda2 singletons for the leading and trailing slots.
                if (modifierDefault != 0) {
                    modifierArg = androidx.compose.ui.Modifier.Companion;
                }
                if (hintDefault != 0) {
                    hintArg = "";
                } else {
                    hintArg = hint;
                }
                keyboardTypeArg = 1;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                if (keyboardTypeDefault == 0) {
                    keyboardTypeArg = keyboardType;
                }
                // textSizeRes' slot is cleared here too. When paddingRes' default resource
                // replaces the passed value, its slot is cleared as well.
                dirty1Adjusted = dirty1 & ~0x380;
                if ((defaults & 0x2000) != 0) {
                    dirty1Adjusted = dirty1 & ~0x1f80;
                    paddingRes = com.zoho.expense.R.dimen.zf_size_10dp;
                }
                if (focusRequesterDefault != 0) {
                    focusRequesterArg = null;
                } else {
                    focusRequesterArg = focusRequester;
                }
                if (requiredDefault != 0) {
                    isRequired = false;
                }
                if (errorDefault != 0) {
                    errorArg = null;
                } else {
                    errorArg = errorMessage;
                }
                if (heightDefault != 0) {
                    heightArg = null;
                } else {
                    heightArg = fieldHeight;
                }
                if (leadingDefault != 0) {
                    leadingArg = ComposableSingletons.lambda1;
                } else {
                    leadingArg = leadingContent;
                }
                if (trailingDefault != 0) {
                    trailingArg = ComposableSingletons.lambda2;
                    textAlignArg = null;
                    textSizeRes = com.zoho.expense.R.dimen.zf_size_17sp;
                } else {
                    trailingArg = trailingContent;
                    textAlignArg = null;
                    textSizeRes = com.zoho.expense.R.dimen.zf_size_17sp;
                }
                showDivider = false;
                readOnly = false;
            }
            // Everything after endDefaults works with the resolved values.
            composerImpl.endDefaults();
            androidx.compose.ui.Modifier fieldModifier;
            // A focus requester, if given, is chained onto the caller's modifier so the field can
            // be focused from outside. With none, the resolved modifier is used as it is.
            if (focusRequesterArg == null
                    || (fieldModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifierArg, focusRequesterArg)) == null) {
                fieldModifier = modifierArg;
            }
            // Text style: the theme's titleMedium in AppColors.background, at full strength when
            // enabled and at 0.6 alpha when disabled, sized from the textSizeRes dimension
            // resource. An alignment is applied only when textAlign is non-null.
            TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleMedium();
            long textColor;
            if (enabled) {
                textColor = theme.AppColors.background;
            } else {
                textColor = ComposeValues.withAlpha(0.6F, theme.AppColors.background);
            }
            TextStyle sizedStyle = TextStyles.sized(baseStyle, textColor,
                    androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(textSizeRes, composerImpl)));
            TextStyle textStyle = textAlignArg != null
                    ? TextStyles.aligned(sizedStyle, textAlignArg)
                    : sizedStyle;
            // The cursor brush and keyboard options both come from TextStyles; the keyboard
            // options are built from the resolved keyboard type.
            androidx.compose.ui.graphics.Brush cursorBrush = TextStyles.cursorBrush(composerImpl, 0);
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions = TextStyles.keyboardOptions(keyboardTypeArg, 6);
            // The decoration lambda below captures these locals. composableLambda keeps one lambda
            // instance at this position across recompositions and replaces its body each time, so
            // every composition draws with its own values.
            boolean dividerVisible = showDivider;
            boolean required = isRequired;
            Dp height = heightArg;
            boolean fieldEnabled = enabled;
            int padding = paddingRes;
            String error = errorArg;
            int textSize = textSizeRes;
            String placeholder = hintArg;
            TextAlign align = textAlignArg;
            kotlin.jvm.functions.Function2 leading = leadingArg;
            kotlin.jvm.functions.Function2 trailing = trailingArg;
            // Decoration box: label, bordered field with hint, leading/trailing content, error text and divider
            androidx.compose.runtime.internal.ComposableLambda decorationBox = ComposableLambdaKt.composableLambda(composerImpl, 1036780229, true, new kotlin.jvm.functions.Function3() {
                @Override
                public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
                    kotlin.jvm.functions.Function2 innerTextField = (kotlin.jvm.functions.Function2) contentArg;
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "it");
                    // innerTextField's slot is compared by identity when undetermined. The skip
                    // test keeps bits 0, 1, 3, 4 and 6 (0x5b) and needs 18, that is bits 1 and 4
                    // set and the other three clear.
                    int innerDirty = (innerChanged & 0xe) == 0
                            ? innerChanged | (innerComposer.changedInstance(innerTextField) ? 4 : 2) : innerChanged;
                    if ((innerDirty & 0x5b) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        // The outer column always fills the width; the caller's modifier was
                        // already given to BasicTextField itself.
                        androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                        innerComposer.startReplaceableGroup(-483455358);
                        Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int columnKey = innerComposer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocals = innerComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
                        androidx.compose.runtime.internal.ComposableLambda columnContent = measure.LayoutNodeBuilder.materializerOf(fillWidth);
                        // Emitting a node needs an applier. invalidApplier raises the runtime's
                        // error when there is none, so the throw after it is not reached.
                        if (innerComposer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        app.compose.ComposeUiNodes.NodeFactoryCompanion.MeasurePolicyUpdater setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3;
                        app.coroutine.threading.ComposerSetter.set(columnPolicy, setMeasurePolicy, innerComposer);
                        app.compose.ComposeUiNodes.NodeFactoryCompanion.CompositionLocalsUpdater setLocalMap = app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4;
                        app.coroutine.threading.ComposerSetter.set(columnLocals, setLocalMap, innerComposer);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
                        if (innerComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(innerComposer.rememberedValue(), columnKey)) {
                            app.coroutine.threading.ComposerSetter.setKeyHash(columnKey, innerComposer, columnKey, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, columnContent, innerComposer, 2058660585);
                        innerComposer.startReplaceableGroup(1471014935);
                        String valueText = value;
                        String labelText = label;
                        // A null label drops the whole label line. When the field is required, an
                        // asterisk in a fixed color is appended. The pop in the finally block
                        // closes the pushed style even if append throws, keeping the builder's
                        // style stack balanced.
                        if (labelText != null) {
                            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                            builder.append(labelText);
                            if (required) {
                                int styleIndex = builder.pushStyle(TextStyles.colored(androidx.compose.ui.graphics.ColorKt.Color(0xFFFF0000L)));
                                try {
                                    builder.append("*");
                                    kotlin.Unit result = kotlin.Unit.INSTANCE;
                                } finally {
                                    builder.pop(styleIndex);
                                }
                            }
                            AnnotatedString labelAnnotated = builder.toAnnotatedString();
                            long labelSize = TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15sp, innerComposer));
                            // The label is drawn through annotatedText. defaults 2020 (0x4 plus
                            // 0x20 through 0x400) leaves annotatedText (0x800) as passed, and
                            // richText draws a non-null annotated string instead of its plain text
                            // argument. So valueText here only fills the non-null text parameter.
                            // changed 48 is a 6 in modifier's slot.
                            FormFieldsKt.richText(valueText,
                                    ComposeValues.padding(companion, 0.0F, 0.0F, 0.0F, 10, 7), null,
                                    labelColor, labelSize, 0L, 0L, 0, null, 0, false, labelAnnotated, innerComposer,
                                    48, 0, 2020);
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.startReplaceableGroup(-483455358);
                        // Second column, with no modifier of its own, holding the field box and
                        // then the error line.
                        androidx.compose.ui.layout.MeasurePolicy fieldColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int fieldColumnKey = innerComposer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap fieldColumnLocals = innerComposer.getCurrentCompositionLocalMap();
                        androidx.compose.runtime.internal.ComposableLambda fieldColumnContent = measure.LayoutNodeBuilder.materializerOf(companion);
                        if (innerComposer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        app.coroutine.threading.ComposerSetter.set(fieldColumnPolicy, setMeasurePolicy, innerComposer);
                        app.coroutine.threading.ComposerSetter.set(fieldColumnLocals, setLocalMap, innerComposer);
                        if (innerComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(innerComposer.rememberedValue(), fieldColumnKey)) {
                            app.coroutine.threading.ComposerSetter.setKeyHash(fieldColumnKey, innerComposer, fieldColumnKey, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, fieldColumnContent, innerComposer, 2058660585);
                        androidx.compose.ui.Modifier boxFill = SizeKt.fillMaxWidth(companion, 1.0F);
                        // borderColor is null-checked as an object. A non-null color draws a
                        // width-1 outline with roundedCorners(8), and the disabled background
                        // reuses that rounded shape so the fill matches the outline. Without a
                        // border, the background is a plain rectangle.
                        Object border = borderColor;
                        androidx.compose.ui.Modifier borderModifier;
                        if (border != null) {
                            androidx.compose.ui.graphics.Shape shape = app.ui.shapes.ShapeFactory.roundedCorners(8);
                            borderModifier = ComposeValues.border(companion, 1, ComposeValues.colorValue(border), shape);
                        } else {
                            borderModifier = companion;
                        }
                        // The chain runs in this order: width, border, optional height,
                        // background, padding. So the padding sits inside both the border and the
                        // background fill.
                        androidx.compose.ui.Modifier borderedModifier = boxFill.then(borderModifier);
                        // A height is added only when fieldHeight is non-null; otherwise the box
                        // takes its content's height.
                        Dp boxHeight = height;
                        androidx.compose.ui.Modifier sizedModifier = borderedModifier.then(boxHeight != null
                                ? ComposeValues.height(companion, boxHeight.getValue()) : companion);
                        innerComposer.startReplaceableGroup(-1065682287);
                        // A disabled field gets the ze_disabled_field_background_color fill; an
                        // enabled one adds nothing to the chain.
                        androidx.compose.ui.Modifier backgroundModifier = fieldEnabled ? companion
                                : ComposeValues.background(companion, colors.ColorResources.colorResource(com.zoho.expense.R.color.ze_disabled_field_background_color, innerComposer), border != null ? app.ui.shapes.ShapeFactory.roundedCorners(8) : RectangleShapeKt.getRectangleShape());
                        innerComposer.endReplaceableGroup();
                        androidx.compose.ui.Modifier boxModifier = ComposeValues.padding(sizedModifier.then(backgroundModifier), dimens.DimensionResources.dimensionResource(padding, innerComposer));
                        innerComposer.startReplaceableGroup(733328855);
                        // Box content starts at the top-start corner and children are stacked, so
                        // later children are drawn over earlier ones.
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int boxKey = innerComposer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap boxLocals = innerComposer.getCurrentCompositionLocalMap();
                        androidx.compose.runtime.internal.ComposableLambda boxContent = measure.LayoutNodeBuilder.materializerOf(boxModifier);
                        if (innerComposer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        app.coroutine.threading.ComposerSetter.set(boxPolicy, setMeasurePolicy, innerComposer);
                        app.coroutine.threading.ComposerSetter.set(boxLocals, setLocalMap, innerComposer);
                        if (innerComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(innerComposer.rememberedValue(), boxKey)) {
                            app.coroutine.threading.ComposerSetter.setKeyHash(boxKey, innerComposer, boxKey, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, boxContent, innerComposer, 2058660585);
                        innerComposer.startReplaceableGroup(-167311891);
                        // The hint is drawn only while the value is empty, at full width in the
                        // field's alignment, in gray_hint_color at the field's text size. Because
                        // it comes first in the box, it lies beneath the row that holds the
                        // editor. defaults 4064 (bits 0x20 to 0x800) leaves modifier, textAlign,
                        // color and fontSize as passed.
                        if (valueText.length() == 0) {
                            long hintColor = colors.ColorResources.colorResource(com.zoho.expense.R.color.gray_hint_color, innerComposer);
                            long hintSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(textSize, innerComposer));
                            androidx.compose.ui.Modifier hintModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                            FormFieldsKt.richText(placeholder, hintModifier, align, hintColor, hintSize, 0L, 0L, 0,
                                    null, 0, false, null, innerComposer, 48, 0, 4064);
                        }
                        innerComposer.endReplaceableGroup();
                        androidx.compose.ui.Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        // Space-between, vertically centered row: leading content at the start,
                        // trailing content at the end, and the weighted editor row between them.
                        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        innerComposer.startReplaceableGroup(693286680);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int rowKey = innerComposer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = innerComposer.getCurrentCompositionLocalMap();
                        androidx.compose.runtime.internal.ComposableLambda rowContent = measure.LayoutNodeBuilder.materializerOf(rowModifier);
                        if (innerComposer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        app.coroutine.threading.ComposerSetter.set(rowPolicy, setMeasurePolicy, innerComposer);
                        app.coroutine.threading.ComposerSetter.set(rowLocals, setLocalMap, innerComposer);
                        if (innerComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(innerComposer.rememberedValue(), rowKey)) {
                            app.coroutine.threading.ComposerSetter.setKeyHash(rowKey, innerComposer, rowKey, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, rowContent, innerComposer, 2058660585);
                        // The leading and trailing slots are invoked with changed 0, so each
                        // compares its own inputs.
                        Integer leadingChanged = 0;
                        leading.invoke(innerComposer, leadingChanged);
                        // weight(1, fill = true) gives the editor row all the width left after the
                        // leading and trailing content.
                        androidx.compose.ui.Modifier weightModifier = RowScopeInstance.INSTANCE.weight(companion, 1.0F, true);
                        innerComposer.startReplaceableGroup(693286680);
                        // Inner row, start-arranged and top-aligned, whose only child is
                        // BasicTextField's inner field.
                        androidx.compose.ui.layout.MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int innerRowKey = innerComposer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap innerRowLocals = innerComposer.getCurrentCompositionLocalMap();
                        androidx.compose.runtime.internal.ComposableLambda innerRowContent = measure.LayoutNodeBuilder.materializerOf(weightModifier);
                        if (innerComposer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        app.coroutine.threading.ComposerSetter.set(innerRowPolicy, setMeasurePolicy, innerComposer);
                        app.coroutine.threading.ComposerSetter.set(innerRowLocals, setLocalMap, innerComposer);
                        if (innerComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(innerComposer.rememberedValue(), innerRowKey)) {
                            app.coroutine.threading.ComposerSetter.setKeyHash(innerRowKey, innerComposer, innerRowKey, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, innerRowContent, innerComposer, 2058660585);
                        // BasicTextField's inner field is emitted here and receives only its own
                        // slot of the lambda's flags.
                        innerTextField.invoke(innerComposer, innerDirty & 0xe);
                        // The run of ends below closes, in order, the inner row, the space-between
                        // row and the box. Each level closes its materialize group, its node and
                        // its two replaceable groups.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        Integer trailingChanged = 0;
                        trailing.invoke(innerComposer, trailingChanged);
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        // The error line sits in the second column under the box. It is shown only
                        // when errorMessage is neither null nor empty. defaults 4084 lets richText
                        // use its 14sp default size, while the color comes from error_text_color.
                        innerComposer.startReplaceableGroup(-1065632111);
                        String errorText = error;
                        if (!TextUtils.isEmpty(errorText)) {
                            String shownError = errorText == null ? "" : errorText;
                            FormFieldsKt.richText(shownError,
                                    ComposeValues.padding(companion, 0.0F, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_5dp, innerComposer), 0.0F, 0.0F, 13),
                                    null, colors.ColorResources.colorResource(com.zoho.expense.R.color.error_text_color, innerComposer), 0L, 0L,
                                    0L, 0, null, 0, false, null, innerComposer, 0, 0, 4084);
                        }
                        innerComposer.endReplaceableGroup();
                        // Closes the second column before the divider group, so the divider
                        // becomes a child of the outer column.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.startReplaceableGroup(1471126166);
                        if (dividerVisible) {
                            FieldComponents.fieldDivider(
                                    ComposeValues.padding(companion, 0.0F, 2, 0.0F, 0.0F, 13), 0L,
                                    0, innerComposer, 6, 6);
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            // BasicTextField's flags are rebuilt from this method's. dirtyFull >> 3 & 0x7e moves
            // value and onValueChange (slots 1 and 2) to slots 0 and 1; shifted & 0x1c00 moves
            // enabled from slot 6 to slot 3; shifted & 0xe000 moves readOnly from slot 7 to slot
            // 4; dirty1Adjusted << 27 moves maxLines from slot 0 of changed1 to slot 9. The
            // modifier's slot is not forwarded, since fieldModifier may carry the focus requester.
            // The last two numbers are BasicTextField's second flags word and its defaults mask.
            int shifted = dirtyFull >> 9;
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, (kotlin.jvm.functions.Function1) onValueChange, fieldModifier, enabled, readOnly, textStyle, keyboardOptions, null, false,
                    maxLines, 0, null, null, null, cursorBrush, (kotlin.jvm.functions.Function3) decorationBox, composerImpl,
                    shifted & 0xe000 | (dirtyFull >> 3 & 0x7e | shifted & 0x1c00) | dirty1Adjusted << 27 & 0x70000000,
                    196608, 15744);
            // Writes the resolved keyboard type back into the parameter, so the restart object
            // gets the value actually used.
            keyboardType = keyboardTypeArg;
        }
        // The restart object receives the resolved modifier, hint, alignment, focus requester,
        // error, height and slot lambdas, together with the original changed, changed1, changed2
        // and defaults words.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InputTextFieldRestart(label, value, onValueChange, modifierArg, hintArg, labelColor, enabled,
                    readOnly, showDivider, borderColor, maxLines, keyboardType, textSizeRes, paddingRes, textAlignArg,
                    focusRequesterArg, isRequired, errorArg, heightArg, leadingArg, trailingArg, changed, changed1,
                    changed2, defaults));
        }
    }

    /**
     * Variant of InputTextField that edits a TextFieldValue, which carries the selection along
     * with the text. A ViewModelEventForwarder is passed to BasicTextField as its change callback,
     * and there is no defaults word. The decoration box is a TextFieldItem built from the resolved
     * arguments instead of an inline lambda. The slots match InputTextField's: changed holds label
     * to borderColor, changed1 holds maxLines to leadingContent, and changed2 holds
     * trailingContent.
     */
    public static final void outlinedInputField(String label, androidx.compose.ui.text.input.TextFieldValue value, ViewModelEventForwarder onValueChange,
            androidx.compose.ui.Modifier modifier, String hint, long labelColor, boolean enabled, boolean readOnly,
            boolean showDivider, Color borderColor, int maxLines, int keyboardType, int textSizeRes, int paddingRes,
            TextAlign textAlign, FocusRequester focusRequester, boolean isRequired, String errorMessage, Dp fieldHeight,
            kotlin.jvm.functions.Function2 leadingContent, kotlin.jvm.functions.Function2 trailingContent, androidx.compose.runtime.Composer composer, int changed, int changed1,
            int changed2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1365764770);
        // differentFlag and differentFlag1 are the changed values 4 and 16 for slots 0 and 1 of
        // changed1, used by the maxLines and keyboardType checks below.
        int differentFlag = 4;
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int differentFlag1 = 16;
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        // onValueChange is compared by identity in slot 2, and 0xc00 marks modifier (slot 3) as 6
        // without a comparison.
        int dirtyWithModifier = ((changed & 0x380) == 0 ? dirty | (composerImpl.changedInstance(onValueChange) ? 256 : 128) : dirty)
                | 0xc00;
        if ((changed & 0xe000) == 0) {
            dirtyWithModifier |= composerImpl.changed(hint) ? 16384 : 8192;
        }
        // 0x6d80000 marks enabled, readOnly and showDivider (slots 6 to 8) as 6. So in this word
        // only label, value, onValueChange, hint, labelColor and borderColor are compared.
        int dirtyWithColor = ((0x70000 & changed) == 0
                ? dirtyWithModifier | (composerImpl.changed(labelColor) ? 131072 : 65536) : dirtyWithModifier) | 0x6d80000;
        int dirtyFull = (changed & 0x70000000) == 0
                ? dirtyWithColor | (composerImpl.changed(borderColor) ? 536870912 : 268435456) : dirtyWithColor;
        int dirty1;
        if ((changed1 & 0xe) == 0) {
            dirty1 = (!composerImpl.changed(maxLines) ? 2 : differentFlag) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.changed(keyboardType) ? 32 : differentFlag1;
        }
        if ((changed1 & 0x380) == 0) {
            dirty1 |= 0x80;
        }
        // paddingRes gets an unchanged 2 (0x400) when undetermined, and 0x36000 marks textAlign
        // and focusRequester as 6. After this, only isRequired and errorMessage are compared.
        int dirty1WithRequired = ((changed1 & 0x1c00) == 0 ? dirty1 | 0x400 : dirty1) | 0x36000;
        if ((0x380000 & changed1) == 0) {
            dirty1WithRequired |= composerImpl.changed(isRequired) ? 1048576 : 524288;
        }
        // 0x36000000 marks fieldHeight and leadingContent (slots 8 and 9) as 6.
        int dirty1Full = ((0x1c00000 & changed1) == 0
                ? dirty1WithRequired | (composerImpl.changed(errorMessage) ? 8388608 : 4194304) : dirty1WithRequired)
                | 0x36000000;
        androidx.compose.ui.Modifier modifierArg;
        TextAlign restartTextAlign;
        FocusRequester focusRequesterArg;
        Dp heightArg;
        kotlin.jvm.functions.Function2 leadingArg;
        kotlin.jvm.functions.Function2 trailingArg;
        // (changed2 | 6) forces trailingContent's slot to 6, so that word passes the 0xb test
        // unless bit 0 or bit 3 is set. The other two words face the same ten-slot test as in
        // InputTextField.
        if ((dirtyFull & 0x5b6db6db) == 306783378 && (dirty1Full & 0x5b6db6db) == 306783378
                && ((changed2 | 6) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierArg = modifier;
            restartTextAlign = textAlign;
            focusRequesterArg = focusRequester;
            heightArg = fieldHeight;
            leadingArg = leadingContent;
            trailingArg = trailingContent;
        } else {
            composerImpl.startDefaults();
            int dirty1Adjusted;
            TextAlign textAlignArg;
            // Same bit-0 rule as InputTextField: with valid stored defaults, the passed arguments
            // are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifierArg = modifier;
                focusRequesterArg = focusRequester;
                heightArg = fieldHeight;
                leadingArg = leadingContent;
                trailingArg = trailingContent;
                dirty1Adjusted = dirty1Full & ~0x1f80;
                textAlignArg = textAlign;
            } else {
                // With no defaults word, this branch gives fixed values to leadingContent and
                // trailingContent (lambda3 and lambda4), readOnly and showDivider (false), enabled
                // (true), focusRequester and fieldHeight (null), paddingRes (10dp), modifier
                // (Modifier.Companion), textAlign (none) and textSizeRes (17sp).
                Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.runtime.internal.ComposableLambda defaultLeading = ComposableSingletons.lambda3;
                androidx.compose.runtime.internal.ComposableLambda defaultTrailing = ComposableSingletons.lambda4;
                leadingArg = defaultLeading;
                trailingArg = defaultTrailing;
                readOnly = false;
                showDivider = false;
                enabled = true;
                focusRequesterArg = null;
                heightArg = null;
                paddingRes = com.zoho.expense.R.dimen.zf_size_10dp;
                modifierArg = companion;
                // On both paths textSizeRes' and paddingRes' slots are cleared from the changed1
                // flags; only maxLines' slot is forwarded.
                dirty1Adjusted = dirty1Full & ~0x1f80;
                textAlignArg = null;
                textSizeRes = com.zoho.expense.R.dimen.zf_size_17sp;
            }
            composerImpl.endDefaults();
            androidx.compose.ui.Modifier fieldModifier;
            if (focusRequesterArg == null
                    || (fieldModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifierArg, focusRequesterArg)) == null) {
                fieldModifier = modifierArg;
            }
            // Same style rule as InputTextField: titleMedium, AppColors.background dimmed to 0.6
            // alpha when disabled, the textSizeRes size, and an alignment only if one is set.
            TextStyle sizedStyle = TextStyles.sized(MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleMedium(),
                    enabled ? theme.AppColors.background : ComposeValues.withAlpha(0.6F, theme.AppColors.background),
                    androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(textSizeRes, composerImpl)));
            TextStyle textStyle = textAlignArg != null
                    ? TextStyles.aligned(sizedStyle, textAlignArg)
                    : sizedStyle;
            androidx.compose.ui.graphics.Brush cursorBrush = TextStyles.cursorBrush(composerImpl, 0);
            // Unlike InputTextField, the keyboard type passed in is used directly, with no default
            // substituted.
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions = TextStyles.keyboardOptions(keyboardType, 6);
            int textSizeArg;
            // TextFieldItem receives the resolved values. The assignments inside the argument list
            // also store textSizeRes and the alignment for the restart object.
            androidx.compose.runtime.internal.ComposableLambda decorationBox = ComposableLambdaKt.composableLambda(composerImpl, 2084879877, true, new TextFieldItem(label, value, labelColor, showDivider, isRequired, borderColor, heightArg,
                            enabled, paddingRes, errorMessage, textSizeArg = textSizeRes, hint,
                            restartTextAlign = textAlignArg, leadingArg, trailingArg));
            // Same flag remapping as InputTextField: value and onValueChange to slots 0 and 1,
            // enabled to 3, readOnly to 4, maxLines to 9.
            int shifted = dirtyFull >> 9;
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, (kotlin.jvm.functions.Function1) onValueChange, fieldModifier, enabled, readOnly, textStyle, keyboardOptions, null, false,
                    maxLines, 0, null, null, null, cursorBrush, (kotlin.jvm.functions.Function3) decorationBox, composerImpl,
                    dirtyFull >> 3 & 0x7e | shifted & 0x1c00 | shifted & 0xe000 | dirty1Adjusted << 27 & 0x70000000,
                    196608, 15744);
            textSizeRes = textSizeArg;
        }
        // hint and errorMessage go back to the restart object as passed, since this method
        // resolves no default for them.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OutlinedInputFieldRestart(label, value, onValueChange, modifierArg, hint, labelColor,
                    enabled, readOnly, showDivider, borderColor, maxLines, keyboardType, textSizeRes, paddingRes,
                    restartTextAlign, focusRequesterArg, isRequired, errorMessage, heightArg, leadingArg, trailingArg,
                    changed, changed1, changed2));
        }
    }

    /**
     * Display-only field with the same look as the editable ones, drawn directly. A column over
     * modifier holds the optional label, then a column holding a bordered box over fieldModifier,
     * the error line, and an optional divider. The box holds a row of the value (or the hint when
     * the value is empty) and the trailing content. changed covers label through errorMessage in
     * ten slots; changed1 covers textSizeRes, paddingRes, textAlign, isRequired and
     * trailingContent. defaults has one bit per parameter index, from modifier 0x4 up to
     * trailingContent 0x4000.
     */
    public static final void readOnlyField(String label, String value, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Modifier fieldModifier, String hint, boolean enabled, long labelColor,
            boolean showDivider, Color borderColor, String errorMessage, int textSizeRes, int paddingRes,
            TextAlign textAlign, boolean isRequired, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> trailingContent,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(764688860);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        // A defaulted modifier is marked 0x180, a 6 in slot 2; Modifier.Companion is filled in
        // inside the defaults group.
        int modifierDefault = 4 & defaults;
        androidx.compose.ui.Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierArg = modifier;
        } else if ((changed & 0x380) == 0) {
            modifierArg = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifierArg = modifier;
        }
        int unchangedFlag = 1024;
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(fieldModifier) ? 2048 : 1024;
        }
        int hintDefault = defaults & 0x10;
        if (hintDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changed(hint) ? 16384 : 8192;
        }
        int enabledDefault = 0x20 & defaults;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 131072 : 65536;
        }
        int labelColorDefault = defaults & 0x40;
        if (labelColorDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.changed(labelColor) ? 1048576 : 524288;
        }
        // 0xc00000 marks showDivider (slot 7) as 6 without a comparison.
        int dirtyFull = dirty | 0xc00000;
        if ((changed & 0xe000000) == 0) {
            dirtyFull |= composerImpl.changed(borderColor) ? 67108864 : 33554432;
        }
        int errorDefault = defaults & 0x200;
        if (errorDefault != 0) {
            dirtyFull |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirtyFull |= composerImpl.changed(errorMessage) ? 536870912 : 268435456;
        }
        int dirty1Base;
        // textSizeRes and paddingRes (slots 0 and 1 of changed1) are marked unchanged without a
        // comparison, and 0x180 marks textAlign (slot 2) as 6. A defaulted isRequired adds 0xc00,
        // giving 0xd80.
        if ((changed1 & 0xe) == 0) {
            dirty1Base = changed1 | 2;
        } else {
            dirty1Base = changed1;
        }
        int dirty1Mid = (changed1 & 0x70) == 0 ? dirty1Base | 0x10 : dirty1Base;
        int dirty1 = dirty1Mid | 0x180;
        int requiredDefault = defaults & 0x2000;
        if (requiredDefault != 0) {
            dirty1 = dirty1Mid | 0xd80;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= composerImpl.changed(isRequired) ? 2048 : unchangedFlag;
        }
        int trailingDefault = defaults & 0x4000;
        kotlin.jvm.functions.Function2 trailingArg;
        if (trailingDefault != 0) {
            dirty1 |= 0x6000;
            trailingArg = trailingContent;
        } else {
            trailingArg = trailingContent;
            if ((changed1 & 0xe000) == 0) {
                dirty1 |= composerImpl.changedInstance(trailingContent) ? 16384 : 8192;
            }
        }
        String hintArg;
        TextAlign textAlignArg;
        String errorArg;
        // Skip test: the ten slots of dirtyFull must read unchanged, as in the other fields. The
        // five slots of dirty1 must equal 9362 (0x2492, a 2 in each) under mask 0xb6db, which also
        // requires bit 0 to be clear.
        if ((dirtyFull & 0x5b6db6db) == 306783378 && (0xb6db & dirty1) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            hintArg = hint;
            textAlignArg = textAlign;
            errorArg = errorMessage;
        } else {
            composerImpl.startDefaults();
            Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            int dirty1Adjusted;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifierArg = modifier;
                hintArg = hint;
                errorArg = errorMessage;
                textAlignArg = textAlign;
                // textSizeRes' and paddingRes' slots (0x7e) are cleared on both paths. Of
                // dirty1Adjusted, only textAlign's slot (0x380) and trailingContent's (bits 13 to
                // 15) are forwarded below.
                dirty1Adjusted = dirty1 & ~0x7e;
            } else {
                // Defaults on this path: Modifier.Companion, an empty hint, enabled true,
                // AppColors.secondaryText for the label, no error, not required, and the lambda5
                // singleton for the trailing slot; text size and padding come from the 17sp and
                // 10dp resources.
                if (modifierDefault != 0) {
                    modifierArg = companion;
                } else {
                    modifierArg = modifier;
                }
                if (hintDefault != 0) {
                    hintArg = "";
                } else {
                    hintArg = hint;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (labelColorDefault != 0) {
                    labelColor = theme.AppColors.secondaryText;
                }
                if (errorDefault != 0) {
                    errorArg = null;
                } else {
                    errorArg = errorMessage;
                }
                dirty1Adjusted = dirty1 & ~0x7e;
                if (requiredDefault != 0) {
                    isRequired = false;
                }
                if (trailingDefault != 0) {
                    trailingArg = ComposableSingletons.lambda5;
                    textAlignArg = null;
                    showDivider = false;
                    textSizeRes = com.zoho.expense.R.dimen.zf_size_17sp;
                } else {
                    textAlignArg = null;
                    textSizeRes = com.zoho.expense.R.dimen.zf_size_17sp;
                    showDivider = false;
                }
                paddingRes = com.zoho.expense.R.dimen.zf_size_10dp;
            }
            composerImpl.endDefaults();
            AnnotatedString labelText;
            // The label becomes an annotated string whether or not the field is required. A null
            // label is appended as empty text here, but the label line is skipped anyway. The
            // required asterisk has its own fixed color, and the finally block closes the pushed
            // style.
            if (isRequired) {
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                builder.append(label != null ? label : "");
                int styleIndex = builder.pushStyle(TextStyles.colored(androidx.compose.ui.graphics.ColorKt.Color(4292236372L)));
                try {
                    builder.append("*");
                    kotlin.Unit result = kotlin.Unit.INSTANCE;
                } finally {
                    builder.pop(styleIndex);
                }
                labelText = builder.toAnnotatedString();
            } else {
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                builder.append(label != null ? label : "");
                labelText = builder.toAnnotatedString();
            }
            // The outer column fills the width on top of the caller's modifier.
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(modifierArg, 1.0F);
            composerImpl.startReplaceableGroup(-483455358);
            Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKey = composerImpl.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda columnContent = measure.LayoutNodeBuilder.materializerOf(fillWidth);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUiNodes.NodeFactoryCompanion.MeasurePolicyUpdater setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3;
            app.coroutine.threading.ComposerSetter.set(columnPolicy, setMeasurePolicy, composerImpl);
            app.compose.ComposeUiNodes.NodeFactoryCompanion.CompositionLocalsUpdater setLocalMap = app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4;
            app.coroutine.threading.ComposerSetter.set(columnLocals, setLocalMap, composerImpl);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKey)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(columnKey, composerImpl, columnKey, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, columnContent, composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(121807066);
            // Label line, drawn only for a non-null label. dirtyFull >> 3 & 0xe moves value's slot
            // into richText's text slot, 0x30 marks richText's modifier as 6, and dirtyFull >> 9 &
            // 0x1c00 moves labelColor from slot 6 to richText's color slot 3. defaults 2020 keeps
            // the annotated label in force, so value itself is not what is drawn.
            if (label != null) {
                long labelSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15sp, composerImpl));
                richText(value, ComposeValues.padding(companion, 0.0F, 0.0F, 0.0F, 10, 7), null,
                        labelColor, labelSize, 0L, 0L, 0, null, 0, false, labelText, composerImpl,
                        dirtyFull >> 3 & 0xe | 0x30 | dirtyFull >> 9 & 0x1c00, 0, 2020);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy fieldColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int fieldColumnKey = composerImpl.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap fieldColumnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda fieldColumnContent = measure.LayoutNodeBuilder.materializerOf(companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(fieldColumnPolicy, setMeasurePolicy, composerImpl);
            app.coroutine.threading.ComposerSetter.set(fieldColumnLocals, setLocalMap, composerImpl);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), fieldColumnKey)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(fieldColumnKey, composerImpl, fieldColumnKey, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, fieldColumnContent, composerImpl, 2058660585);
            // The box is built on fieldModifier, not on modifier. Width, border, disabled
            // background and padding are chained in the same order as in the editable decoration
            // box, but no fixed height is added.
            androidx.compose.ui.Modifier boxFill = SizeKt.fillMaxWidth(fieldModifier, 1.0F);
            androidx.compose.ui.Modifier borderModifier;
            if (borderColor != null) {
                androidx.compose.ui.graphics.Shape shape = app.ui.shapes.ShapeFactory.roundedCorners(8);
                borderModifier = ComposeValues.border(companion, 1, ComposeValues.colorValue(borderColor), shape);
            } else {
                borderModifier = companion;
            }
            androidx.compose.ui.Modifier borderedModifier = boxFill.then(borderModifier);
            composerImpl.startReplaceableGroup(89510975);
            androidx.compose.ui.Modifier backgroundModifier = enabled ? companion
                    : ComposeValues.background(companion, colors.ColorResources.colorResource(com.zoho.expense.R.color.ze_disabled_field_background_color, composerImpl), borderColor != null ? app.ui.shapes.ShapeFactory.roundedCorners(8) : RectangleShapeKt.getRectangleShape());
            composerImpl.endReplaceableGroup();
            androidx.compose.ui.Modifier boxModifier = ComposeValues.padding(borderedModifier.then(backgroundModifier), dimens.DimensionResources.dimensionResource(paddingRes, composerImpl));
            composerImpl.startReplaceableGroup(733328855);
            // Top-start box around the row, with the same stacking rule as the editable field's
            // box.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int boxKey = composerImpl.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda boxContent = measure.LayoutNodeBuilder.materializerOf(boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(boxPolicy, setMeasurePolicy, composerImpl);
            app.coroutine.threading.ComposerSetter.set(boxLocals, setLocalMap, composerImpl);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKey)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(boxKey, composerImpl, boxKey, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, boxContent, composerImpl, 2058660585);
            // Space-between, vertically centered row: the text on the left takes the remaining
            // width and the trailing content sits at the end.
            androidx.compose.ui.Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowKey = composerImpl.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda rowContent = measure.LayoutNodeBuilder.materializerOf(rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(rowPolicy, setMeasurePolicy, composerImpl);
            app.coroutine.threading.ComposerSetter.set(rowLocals, setLocalMap, composerImpl);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowKey)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(rowKey, composerImpl, rowKey, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, rowContent, composerImpl, 2058660585);
            // An empty value shows the hint instead
            String displayText = value.length() == 0 ? hintArg : value;
            // The text uses the textSizeRes size. It has full color only when there is a value and
            // the field is enabled, so both the hint and a disabled value are drawn at 0.6 alpha.
            long valueSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(textSizeRes, composerImpl));
            // dirty1Adjusted & 0x380 passes textAlign's slot straight on, since it is slot 2 in
            // both calls. defaults 4064 leaves modifier, alignment, color and size as passed and
            // lets the rest default.
            richText(displayText, RowScopeInstance.INSTANCE.weight(companion, 1.0F, true), textAlignArg,
                    value.length() > 0 && enabled ? theme.AppColors.background
                    : ComposeValues.withAlpha(0.6F, theme.AppColors.background), valueSize, 0L, 0L, 0, null, 0, false, null,
                    composerImpl, dirty1Adjusted & 0x380, 0, 4064);
            // The trailing content gets its own slot, moved from bits 13 to 15 of dirty1Adjusted
            // down to slot 0.
            trailingArg.invoke(composerImpl, dirty1Adjusted >> 12 & 0xe);
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, false, false, true);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(89546975);
            // Error line under the box, shown only when errorArg is neither null nor empty, with
            // richText's default size and the error_text_color color.
            if (!TextUtils.isEmpty(errorArg)) {
                richText(errorArg == null ? "" : errorArg,
                        ComposeValues.padding(companion, 0.0F, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_5dp, composerImpl), 0.0F, 0.0F, 13), null,
                        colors.ColorResources.colorResource(com.zoho.expense.R.color.error_text_color, composerImpl), 0L, 0L, 0L, 0, null, 0,
                        false, null, composerImpl, 0, 0, 4084);
            }
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(121879804);
            // The divider is emitted into the outer column, after the column that holds the box
            // and the error.
            if (showDivider) {
                FieldComponents.fieldDivider(
                        ComposeValues.padding(companion, 0.0F, 2, 0.0F, 0.0F, 13), 0L, 0,
                        composerImpl, 6, 6);
            }
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object receives the resolved modifier, hint, enabled, labelColor, error,
            // alignment, size, padding and trailing slot, with the original flag and defaults
            // words.
            scope.updateScope(new ReadOnlyFieldRestart(label, value, modifierArg, fieldModifier, hintArg, enabled, labelColor,
                    showDivider, borderColor, errorArg, textSizeRes, paddingRes, textAlignArg, isRequired, trailingArg,
                    changed, changed1, defaults));
        }
    }

    /**
     * Single-style text drawn by TextStyles.text with the theme's titleSmall. Defaults by bit:
     * modifier 0x2 becomes Modifier.Companion, textAlign 0x4 none, color 0x8
     * AppColors.secondaryText, fontSize 0x10 the 14sp resource, letterSpacing 0x20 unspecified,
     * maxLines 0x80 Integer.MAX_VALUE, fontStyle 0x100 0, and overflow 0x200 2. lineHeight is set
     * to unspecified whenever defaults are resolved.
     */
    public static final void plainText(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color,
            long fontSize, long letterSpacing, long lineHeight, int maxLines, int fontStyle, int overflow,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // label must be non-null; the exception message names the parameter text.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "text");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1717526138);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int textAlignDefault = defaults & 4;
        if (textAlignDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(textAlign) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            // A defaulted fontSize first counts as unchanged (8192). Its slot is then cleared to 0
            // on both defaults paths below, so TextStyles.text compares the size itself.
            dirty |= (defaults & 0x10) == 0 && composerImpl.changed(fontSize) ? 16384 : 8192;
        }
        int letterSpacingDefault = defaults & 0x20;
        if (letterSpacingDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.changed(letterSpacing) ? 131072 : 65536;
        }
        // 0x180000 marks lineHeight (slot 6) as 6. A defaulted maxLines adds 0xc00000, giving
        // 0xd80000.
        int dirtyFull = 0x180000 | dirty;
        int maxLinesDefault = defaults & 0x80;
        if (maxLinesDefault != 0) {
            dirtyFull = 0xd80000 | dirty;
        } else if ((changed & 0x1c00000) == 0) {
            dirtyFull |= composerImpl.changed(maxLines) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            // Like fontSize, a defaulted fontStyle counts as unchanged here and has its slot
            // cleared once defaults are handled.
            dirtyFull |= (defaults & 0x100) == 0 && composerImpl.changed(fontStyle) ? 67108864 : 33554432;
        }
        int overflowDefault = defaults & 0x200;
        if (overflowDefault != 0) {
            dirtyFull |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirtyFull |= composerImpl.changed(overflow) ? 536870912 : 268435456;
        }
        androidx.compose.ui.Modifier modifierArg;
        TextAlign textAlignArg;
        // Same ten-slot skip test as the first word of InputTextField.
        if ((dirtyFull & 0x5b6db6db) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierArg = modifier;
            textAlignArg = textAlign;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirtyFull &= ~0xe000;
                }
                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears fontStyle's slot (bits 25 to 27) when fontStyle was
                    // defaulted, just as ~0xe000 does for fontSize.
                    dirtyFull &= 0xf1ffffff;
                }
                modifierArg = modifier;
                textAlignArg = textAlign;
            } else {
                if (modifierDefault != 0) {
                    modifierArg = androidx.compose.ui.Modifier.Companion;
                } else {
                    modifierArg = modifier;
                }
                if (textAlignDefault != 0) {
                    textAlignArg = null;
                } else {
                    textAlignArg = textAlign;
                }
                if (colorDefault != 0) {
                    color = theme.AppColors.secondaryText;
                }
                if ((defaults & 0x10) != 0) {
                    fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_14sp, composerImpl));
                    dirtyFull &= ~0xe000;
                }
                if (letterSpacingDefault != 0) {
                    letterSpacing = TextStyles.UNSPECIFIED_UNIT;
                }
                lineHeight = TextStyles.UNSPECIFIED_UNIT;
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 0x100) != 0) {
                    dirtyFull = 0xf1ffffff & dirtyFull;
                    fontStyle = 0;
                }
                if (overflowDefault != 0) {
                    overflow = 2;
                }
            }
            composerImpl.endDefaults();
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleSmall();
            // The int fontStyle is turned into a FontStyle by TextStyles.fontStyle before drawing.
            androidx.compose.ui.text.font.FontStyle fontStyleValue = TextStyles.fontStyle(fontStyle);
            // The flags are moved to TextStyles.text's argument positions. label and modifier keep
            // slots 0 and 1 (0x7e); the two shifted3 terms move color from slot 3 to 2 and
            // fontSize from 4 to 3; shifted12 & 0xe000 moves fontStyle from 8 to 4; << 6 moves
            // letterSpacing from 5 to 7; << 21 moves textAlign from 2 to 9. In the second word,
            // lineHeight, overflow and maxLines go from slots 6, 9 and 7 to slots 0, 1 and 3.
            int shifted3 = dirtyFull >> 3;
            int shifted12 = dirtyFull >> 12;
            TextStyles.text(label, modifierArg, color, fontSize, fontStyleValue, null, null, letterSpacing, null, textAlignArg,
                    lineHeight, overflow, false, maxLines, 0, null, style, composerImpl,
                    dirtyFull & 0x7e | shifted3 & 0x380 | shifted3 & 0x1c00 | 0xe000 & shifted12
                    | dirtyFull << 6 & 0x1c00000 | dirtyFull << 21 & 0x70000000,
                    dirtyFull >> 18 & 0xe | dirtyFull >> 24 & 0x70 | shifted12 & 0x1c00, 53600);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlainTextRestart(label, modifierArg, textAlignArg, color, fontSize, letterSpacing,
                    lineHeight, maxLines, fontStyle, overflow, changed, defaults));
        }
    }

    /**
     * Same pattern as plainText, with the theme's titleLarge, a fontWeight in place of fontStyle,
     * and overflow fixed at 2 in the call. Defaults: modifier becomes Modifier.Companion,
     * textAlign none, color 0x8 AppColors.background, fontSize 0x10 the 14sp resource, and
     * maxLines 0x80 Integer.MAX_VALUE. letterSpacing and lineHeight become unspecified and
     * fontWeight null whenever defaults are resolved.
     */
    public static final void captionText(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color,
            long fontSize, long letterSpacing, long lineHeight, int maxLines, androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "text");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1004180589);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int textAlignDefault = defaults & 4;
        TextAlign textAlignArg;
        if (textAlignDefault != 0) {
            dirty |= 0x180;
            textAlignArg = textAlign;
        } else if ((changed & 0x380) == 0) {
            textAlignArg = textAlign;
            dirty |= composerImpl.changed(textAlign) ? 256 : 128;
        } else {
            textAlignArg = textAlign;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= (defaults & 0x10) == 0 && composerImpl.changed(fontSize) ? 16384 : 8192;
        }
        // 0x1b0000 marks letterSpacing and lineHeight (slots 5 and 6) as 6, and a defaulted
        // maxLines adds 0xc00000. The next step's 0x6000000 marks fontWeight (slot 8).
        int dirtyMid = 0x1b0000 | dirty;
        int maxLinesDefault = defaults & 0x80;
        if (maxLinesDefault != 0) {
            dirtyMid = 0xdb0000 | dirty;
        } else if ((changed & 0x1c00000) == 0) {
            dirtyMid |= composerImpl.changed(maxLines) ? 8388608 : 4194304;
        }
        int dirtyFull = dirtyMid | 0x6000000;
        androidx.compose.ui.Modifier modifierArg;
        androidx.compose.ui.text.font.FontWeight fontWeightArg;
        // Only nine slots are tested here: 38347922 is 0x2492492, a 2 in slots 0 to 8, under mask
        // 0xb6db6db.
        if ((dirtyFull & 0xb6db6db) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierArg = modifier;
            fontWeightArg = fontWeight;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirtyFull &= ~0xe000;
                }
                modifierArg = modifier;
                fontWeightArg = fontWeight;
            } else {
                modifierArg = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                if (textAlignDefault != 0) {
                    textAlignArg = null;
                }
                color = colorDefault != 0 ? theme.AppColors.background : color;
                if ((defaults & 0x10) != 0) {
                    fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_14sp, composerImpl));
                    dirtyFull &= ~0xe000;
                }
                letterSpacing = TextStyles.UNSPECIFIED_UNIT;
                fontWeightArg = null;
                lineHeight = letterSpacing;
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
            }
            composerImpl.endDefaults();
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleLarge();
            // Same remapping as plainText, except that fontWeight moves from slot 8 to slot 5 via
            // >> 9 & 0x70000. Overflow is marked 6 (0x30) in the second word because it is the
            // literal 2.
            int shifted = dirtyFull >> 3;
            TextStyles.text(label, modifierArg, color, fontSize, null, fontWeightArg, null, letterSpacing, null, textAlignArg,
                    lineHeight, 2, false, maxLines, 0, null, style, composerImpl,
                    dirtyFull & 0x7e | shifted & 0x380 | shifted & 0x1c00 | dirtyFull >> 9 & 0x70000
                    | dirtyFull << 6 & 0x1c00000 | dirtyFull << 21 & 0x70000000,
                    dirtyFull >> 18 & 0xe | 0x30 | dirtyFull >> 12 & 0x1c00, 53584);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CaptionTextRestart(label, modifierArg, textAlignArg, color, fontSize, letterSpacing,
                    lineHeight, maxLines, fontWeightArg, changed, defaults));
        }
    }

    /**
     * Draws an AnnotatedString through TextStyles.annotatedText with the theme's titleMedium:
     * annotatedText when it is non-null, otherwise label as plain text, with an optional
     * underline. Defaults by bit: modifier 0x2, textAlign 0x4, color 0x8 (AppColors.background),
     * fontSize 0x10 (the 14sp resource), letterSpacing 0x20, maxLines 0x80 (Integer.MAX_VALUE),
     * fontStyle 0x200 (0), underline 0x400 (false), annotatedText 0x800 (null). lineHeight becomes
     * unspecified and fontWeight null whenever defaults are resolved.
     */
    public static final void richText(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color,
            long fontSize, long letterSpacing, long lineHeight, int maxLines, androidx.compose.ui.text.font.FontWeight fontWeight, int fontStyle,
            boolean underline, AnnotatedString annotatedText, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "text");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(2115661187);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierArg = modifier;
        } else if ((changed & 0x70) == 0) {
            modifierArg = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        int textAlignDefault = defaults & 4;
        TextAlign textAlignArg;
        if (textAlignDefault != 0) {
            dirty |= 0x180;
            textAlignArg = textAlign;
        } else if ((changed & 0x380) == 0) {
            textAlignArg = textAlign;
            dirty |= composerImpl.changed(textAlign) ? 256 : 128;
        } else {
            textAlignArg = textAlign;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= (defaults & 0x10) == 0 && composerImpl.changed(fontSize) ? 16384 : 8192;
        }
        int letterSpacingDefault = defaults & 0x20;
        if (letterSpacingDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.changed(letterSpacing) ? 131072 : 65536;
        }
        int dirtyMid = dirty | 0x180000;
        int maxLinesDefault = defaults & 0x80;
        if (maxLinesDefault != 0) {
            dirtyMid = dirty | 0xd80000;
        } else if ((changed & 0x1c00000) == 0) {
            dirtyMid |= composerImpl.changed(maxLines) ? 8388608 : 4194304;
        }
        // 0x6000000 marks fontWeight (slot 8) as 6 without a comparison.
        int dirtyFull = dirtyMid | 0x6000000;
        if ((changed & 0x70000000) == 0) {
            dirtyFull |= (defaults & 0x200) == 0 && composerImpl.changed(fontStyle) ? 536870912 : 268435456;
        }
        int underlineDefault = defaults & 0x400;
        int dirty1;
        if (underlineDefault != 0) {
            // underline and annotatedText use slots 0 and 1 of changed1; a defaulted one is marked
            // 6.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerImpl.changed(underline) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int annotatedDefault = defaults & 0x800;
        if (annotatedDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.changed(annotatedText) ? 32 : 16;
        }
        AnnotatedString annotatedArg;
        androidx.compose.ui.text.font.FontWeight fontWeightArg;
        // The first word faces the ten-slot test; the second must equal 18 under 0x5b, that is a 2
        // in both of its slots and bit 0 clear.
        if ((dirtyFull & 0x5b6db6db) == 306783378 && (dirty1 & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            annotatedArg = annotatedText;
            fontWeightArg = fontWeight;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirtyFull &= ~0xe000;
                }
                if ((defaults & 0x200) != 0) {
                    // 0x8fffffff clears fontStyle's slot (bits 28 to 30) when fontStyle was
                    // defaulted.
                    dirtyFull &= 0x8fffffff;
                }
                fontWeightArg = fontWeight;
                annotatedArg = annotatedText;
            } else {
                if (modifierDefault != 0) {
                    modifierArg = androidx.compose.ui.Modifier.Companion;
                }
                if (textAlignDefault != 0) {
                    textAlignArg = null;
                }
                if (colorDefault != 0) {
                    color = theme.AppColors.background;
                }
                if ((defaults & 0x10) != 0) {
                    fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_14sp, composerImpl));
                    dirtyFull &= ~0xe000;
                }
                if (letterSpacingDefault != 0) {
                    letterSpacing = TextStyles.UNSPECIFIED_UNIT;
                }
                lineHeight = TextStyles.UNSPECIFIED_UNIT;
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                boolean underlineArg = false;
                if ((defaults & 0x200) != 0) {
                    dirtyFull &= 0x8fffffff;
                    fontStyle = 0;
                }
                if (underlineDefault == 0) {
                    underlineArg = underline;
                }
                if (annotatedDefault != 0) {
                    annotatedArg = null;
                    underline = underlineArg;
                    fontWeightArg = null;
                } else {
                    annotatedArg = annotatedText;
                    underline = underlineArg;
                    fontWeightArg = null;
                }
            }
            composerImpl.endDefaults();
            // A null annotated string is replaced by one built from label with no span or
            // paragraph styles. A non-null one is drawn instead of label.
            AnnotatedString content = annotatedArg == null ? new AnnotatedString(label, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()) : annotatedArg;
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleMedium();
            // Only underline or no decoration is possible; the choice follows the resolved
            // underline flag.
            androidx.compose.ui.text.style.TextDecoration decoration = underline ? androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline() : androidx.compose.ui.text.style.TextDecoration.Companion.getNone();
            androidx.compose.ui.text.font.FontStyle fontStyleValue = TextStyles.fontStyle(fontStyle);
            // label's slot is not forwarded, since the drawn string may not be label. modifier
            // stays in slot 1; color moves 3 to 2, fontSize 4 to 3, fontStyle 9 to 4 (>> 15 &
            // 0xe000), fontWeight 8 to 5, letterSpacing 5 to 7, textAlign 2 to 9; the decoration
            // gets no slot. In the second word, lineHeight moves 6 to 0, overflow is marked 6 for
            // the literal 2, and maxLines moves 7 to 3.
            int shifted = dirtyFull >> 3;
            TextStyles.annotatedText(content, modifierArg, color, fontSize, fontStyleValue, fontWeightArg, null, letterSpacing,
                    decoration, textAlignArg, lineHeight, 2, false, maxLines, 0, null, null, style, composerImpl,
                    shifted & 0x1c00 | (dirtyFull & 0x70 | shifted & 0x380) | dirtyFull >> 15 & 0xe000
                    | dirtyFull >> 9 & 0x70000 | dirtyFull << 6 & 0x1c00000 | dirtyFull << 21 & 0x70000000,
                    dirtyFull >> 18 & 0xe | 0x30 | dirtyFull >> 12 & 0x1c00, 118848);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RichTextRestart(label, modifierArg, textAlignArg, color, fontSize, letterSpacing, lineHeight,
                    maxLines, fontWeightArg, fontStyle, underline, annotatedArg, changed, changed1, defaults));
        }
    }

    /**
     * Upper-cased label in the color that StatusComposables.statusColor derives from definition.
     * It is drawn over a remembered background drawer and inside an outline of that color, with
     * rounded corners from the 4dp resource. Slots: definition 0, label 1, modifier 2, fontSize 3.
     * Only modifier (0x4) is read from defaults.
     */
    public static final void tagChip(String definition, String label, androidx.compose.ui.Modifier modifier, long fontSize,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(537176394);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(definition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(label) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierArg = modifier;
        } else if ((changed & 0x380) == 0) {
            modifierArg = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifierArg = modifier;
        }
        // fontSize's slot counts as unchanged (0x400) when undetermined, without a comparison.
        // 1170 is 0x492, a 2 in each of the four slots under mask 0x16db.
        if ((((changed & 0x1c00) == 0 ? dirty | 0x400 : dirty) & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifierArg = androidx.compose.ui.Modifier.Companion;
                }
                // The defaults branch sets fontSize from the 12sp resource.
                fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_12sp, composerImpl));
            }
            composerImpl.endDefaults();
            long statusColor = app.status.StatusComposables.statusColor(definition, composerImpl);
            // Locale.ROOT makes the upper-casing independent of the device's locale.
            String upperLabel = label.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
            composerImpl.startReplaceableGroup(-1627508560);
            // changed(statusColor) runs on every pass, before rememberedValue, so the composer
            // reads its stored slots in the same order each time. Composer.Companion.getEmpty is
            // what rememberedValue returns when nothing has been stored yet.
            boolean colorChanged = composerImpl.changed(statusColor);
            Object cached = composerImpl.rememberedValue();
            // Remembered background drawer, recreated when the status color changes
            if (colorChanged || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new TagChipBackground(statusColor);
                composerImpl.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function1 drawBackground = (kotlin.jvm.functions.Function1) cached;
            composerImpl.endReplaceableGroup();
            // Modifier order: the background drawn behind, then a statusColor border of the 1dp
            // resource with 4dp rounded corners, then padding from the 8dp and 3dp resources
            // inside it. changed 12582912 is 0xc00000, a 6 in maxLines' slot for the literal 1.
            // defaults 3940 leaves the text, modifier, color, fontSize and maxLines as passed.
            richText(upperLabel, ComposeValues.padding(ComposeValues.border(
                    androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifierArg, drawBackground),
                    dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.size_1dp, composerImpl), statusColor,
                    app.ui.shapes.ShapeFactory.roundedCorners(dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_4dp, composerImpl))), dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_8dp, composerImpl), dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_3dp, composerImpl)), null, statusColor, fontSize, 0L,
                    0L, 1, null, 0, false, null, composerImpl, 12582912, 0, 3940);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object receives the resolved modifier and fontSize along with
            // definition, label and the original flag words.
            scope.updateScope(new TagChipRestart(definition, label, modifierArg, fontSize, changed, defaults));
        }
    }

    /** A field's label (FormTexts.labelText, where the arguments are read). */
    public static final void labelText(String text, androidx.compose.ui.Modifier modifier, Object textAlign, long color, long fontSize,
            long letterSpacing, long lineHeight, int maxLines, Object fontWeight, int overflow, boolean softWrap, Object onTextLayout,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Arguments and flag words pass through unchanged, so they keep the slot and defaults
        // layout that FormTexts.labelText expects.
        FormTexts.labelText(text, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontWeight, overflow,
                softWrap, onTextLayout, composer, changed, changed1, defaults);
    }

    /** A field's value (FormTexts.valueText, where the arguments are read). */
    public static final void valueText(String text, androidx.compose.ui.Modifier modifier, Object textAlign, long color, long fontSize,
            long letterSpacing, long lineHeight, int maxLines, Object fontWeight, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        // Passes everything through unchanged to FormTexts.valueText, so callers must use its flag
        // and defaults layout.
        FormTexts.valueText(text, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontWeight, composer,
                changed, defaults);
    }

    /** The styled text of the empty and error states: the label text with its alignment (FormTexts.labelText). */
    public static final void StyledText(String text, androidx.compose.ui.Modifier modifier, Object textAlign, long color, long fontSize,
            long letterSpacing, long lineHeight, int maxLines, Object fontWeight, int overflow, boolean softWrap, Object onTextLayout,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Same parameter list as labelText, so the flag words and defaults mask need no remapping.
        labelText(text, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontWeight, overflow, softWrap,
                onTextLayout, composer, changed, changed1, defaults);
    }

    /** A row label of the card request sheet (written from its callers): the plain text, on the same parameters. */
    public static final void LabelText(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color,
            long fontSize, long letterSpacing, long lineHeight, int maxLines, int fontStyle, int overflow,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The parameter order matches plainText, so changed and defaults carry over as they are,
        // including plainText's defaults for modifier, color, size and the rest.
        plainText(label, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontStyle, overflow, composer, changed, defaults);
    }

    /** A title of the card request sheet (written from its callers): the caption text, on the same parameters. */
    public static final void ValueText(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color,
            long fontSize, long letterSpacing, long lineHeight, int maxLines, androidx.compose.ui.text.font.FontWeight fontWeight,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The parameter order matches captionText, so its flag layout and its defaults for
        // modifier, alignment, color, size and maxLines apply unchanged.
        captionText(label, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontWeight, composer, changed, defaults);
    }
}
