/*
 * Draws the body of a text-editing bottom sheet inside a box. The box holds a column containing
 * either a cancel/save row or a small spacer, a hinted text field bound to inputText and, when
 * errorText is non-null, a divider and an info banner. When showActions is true, a dimmed overlay
 * with a progress indicator follows the column in the same box. The cancel and save actions, the
 * text updater and a DismissSheetEffect are cached in composer slots so later passes reuse them.
 * The save action ties focusRequester, onSave and inputText together through FocusRequestAction.
 */
package mileage.ui;

import com.zoho.expense.R;

import u2.tb_2;

public final class EditTextSheetBody implements st.p_2 {
    /**
     * True selects the busy state: a 5dp element stands in for the action row and the overlay is
     * drawn. False shows the cancel label, the saveLabel text and the save button, with no
     * overlay.
     */
    public final boolean showActions;
    public final String label;
    public final String placeholder;
    public final o3.r_2 focusRequester;
    /**
     * Null leaves out the error area entirely; any non-null value adds the divider and the banner
     * showing it.
     */
    public final String errorText;
    public final app.mileage.ui.MultiResetAction onCancel;
    public final String saveLabel;
    public final SheetSubmitAction onSave;
    /**
     * Shared text state. Its value feeds the field, TextFieldUpdater is built around it as the
     * field's change handler, and FocusRequestAction captures it for the save click.
     */
    public final y2.l1_2<String> inputText;

    public EditTextSheetBody(boolean showActions, String label, String placeholder, o3.r_2 focusRequester, String errorText, app.mileage.ui.MultiResetAction onCancel, String saveLabel, SheetSubmitAction onSave, y2.l1_2 inputText) {
        this.showActions = showActions;
        this.label = label;
        this.placeholder = placeholder;
        this.focusRequester = focusRequester;
        this.errorText = errorText;
        this.onCancel = onCancel;
        this.saveLabel = saveLabel;
        this.onSave = onSave;
        this.inputText = inputText;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        boolean showActions = this.showActions;
        // Nothing new is emitted when the bits masked by 11 equal exactly 2 and composer.r() is
        // true. For example, intValue 2 or 6 qualifies, while 3 does not because bit 1 survives
        // the mask.
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            composer.e(733328855);
            androidx.compose.ui.g_2.a_2 r = androidx.compose.ui.g_2.a_2.r;
            k3.d_2 boxAlignment = k3.b_2.a_2.a;
            d4.f0_2 boxPolicy = h2.g_2.c(boxAlignment, false, composer);
            composer.e(-1323940314);
            int boxHash = composer.C();
            y2.r1_2 boxLocals = composer.x();
            androidx.compose.ui.node.e_2.a nodeFactory = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda boxContent = d4.w_2.a(r);
            // If composer.s() is null, d6.j3_2.e() is called and the following throw null raises a
            // NullPointerException even if that call returns, so the box node is never emitted in
            // that state.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // When composer.l() is true, a node is built from nodeFactory through composer.K;
            // otherwise composer.z() is called. The column, row, error column and overlay repeat
            // this same sequence with their own policy, locals and hash.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            f4.e_2.a_2.d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(boxPolicy, setMeasurePolicy, composer);
            f4.e_2.a_2.f setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(boxLocals, setLocals, composer);
            f4.e_2.a_2.a setHash = f4.e_2.a_2.i;
            // The hash is written through j.a_2.c only when composer.l() is true or the current
            // slot does not hold boxHash. A slot that already holds boxHash skips the write.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(boxHash))) {
                j.a_2.c(boxHash, composer, boxHash, setHash);
            }
            androidx.recyclerview.widget.f_2.b(0, boxContent, new y2.p2_2<>(composer), composer, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            composer.e(-483455358);
            // These arrangement and alignment values are reused for the error column, so both
            // columns are built from the same inputs.
            h2.b_2.l columnArrangement = h2.b_2.c;
            k3.d_2.a_2 columnAlignment = k3.b_2.a_2.m;
            d4.f0_2 columnPolicy = h2.p_2.a(columnArrangement, columnAlignment, composer);
            composer.e(-1323940314);
            int columnHash = composer.C();
            y2.r1_2 columnLocals = composer.x();
            androidx.compose.runtime.internal.ComposableLambda columnContent = d4.w_2.a(r);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(columnPolicy, setMeasurePolicy, composer);
            iu.v_2.e(columnLocals, setLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(columnHash))) {
                j.a_2.c(columnHash, composer, columnHash, setHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.p2_2<>(composer), composer, 2058660585);
            y2.j_2.a_2.a empty = y2.j_2.a_2.a;
            o3.r_2 focusRequester = this.focusRequester;
            y2.l1_2<String> inputText = this.inputText;
            // When showActions is true, only a0.v0_2.a is emitted here, with an mt_dimen_5dp
            // modifier; when it is false, the full action row is built in the else branch.
            if (showActions) {
                composer.e(-203902365);
                a0.v0_2.a(androidx.compose.foundation.layout.f_2.m(r, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0)), composer);
                composer.F();
            } else {
                composer.e(-206213105);
                androidx.compose.ui.g_2 fillWidth = androidx.compose.foundation.layout.f_2.d(r, 1.0f);
                float verticalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0);
                // The row modifier starts from fillWidth (1.0f passed to f_2.d), then adds the
                // mt_dimen_16dp value and the 10dp verticalPadding.
                androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.g(fillWidth, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_16dp, composer, 0), verticalPadding);
                k3.d_2.b_2 rowAlignment = k3.b_2.a_2.k;
                h2.b_2.h rowArrangement = h2.b_2.g;
                composer.e(693286680);
                d4.f0_2 rowPolicy = h2.a2_2.a(rowArrangement, rowAlignment, composer);
                composer.e(-1323940314);
                int rowHash = composer.C();
                y2.r1_2 rowLocals = composer.x();
                androidx.compose.runtime.internal.ComposableLambda rowContent = d4.w_2.a(rowModifier);
                if (composer.s() == null) {
                    d6.j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(nodeFactory);
                } else {
                    composer.z();
                }
                iu.v_2.e(rowPolicy, setMeasurePolicy, composer);
                iu.v_2.e(rowLocals, setLocals, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(rowHash))) {
                    j.a_2.c(rowHash, composer, rowHash, setHash);
                }
                androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.p2_2<>(composer), composer, 2058660585);
                String cancelText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_cancel, composer, 0);
                androidx.compose.ui.g_2 cancelModifier = androidx.compose.foundation.layout.e_2.j(r, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0), 0.0f, 11);
                composer.e(-899061209);
                app.mileage.ui.MultiResetAction multiResetAction = onCancel;
                boolean cancelChanged = composer.I(multiResetAction);
                Object cancelAction = composer.f();
                // A new MultiActionLambda(2, onCancel) is stored with composer.B only when
                // composer.I reports onCancel as changed or the slot still holds the empty marker.
                // Otherwise the object already in the slot is cast and reused.
                if (cancelChanged || cancelAction == empty) {
                    cancelAction = new app.mileage.ui.MultiActionLambda(2, multiResetAction);
                    composer.B(cancelAction);
                }
                st.a_2 onCancelClick = (st.a_2) cancelAction;
                composer.F();
                // The cancel text comes from mt_cancel, and onCancelClick is attached to its
                // modifier through androidx.compose.foundation.f_2.c.
                app.ui.components.TextComponents.AnnotatedLabelText(cancelText, null, androidx.compose.foundation.f_2.c(cancelModifier, false, onCancelClick, 7), 0L, null, null, null, 0, 0, composer, 0, 506);
                String str = saveLabel;
                // saveLabel is shown as subtitle text between the cancel label and the button. The
                // button itself draws ExpenseComposables.saveButton, not saveLabel.
                app.ui.components.TextComponents.SubtitleText(str, androidx.compose.foundation.layout.e_2.h(r, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0), 0.0f, 2), 0L, null, null, null, composer, 0, 60);
                composer.e(-899051703);
                boolean saveChanged = composer.I(onSave);
                SheetSubmitAction sheetSubmitAction = onSave;
                Object saveAction = composer.f();
                // Only onSave is checked for changes. If onSave is unchanged and a cached action
                // exists, that action is reused even if focusRequester or inputText were replaced,
                // and the locals are reloaded from the fields. Otherwise a FocusRequestAction
                // capturing the current three values is stored.
                if (!saveChanged && saveAction != empty) {
                    focusRequester = this.focusRequester;
                    inputText = this.inputText;
                } else {
                    saveAction = new FocusRequestAction(focusRequester, sheetSubmitAction, inputText);
                    composer.B(saveAction);
                }
                st.a_2 onSaveClick = (st.a_2) saveAction;
                composer.F();
                h2.u1_2 buttonDefaults = u2.v0_2.a;
                // The button colours are built by passing the mt_button_very_light_blue colour
                // into u2.v0_2.a, with the other two colour arguments left at 0L.
                long buttonColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_button_very_light_blue, composer, 0);
                u2.z0_2.b(onSaveClick, null, false, null, u2.v0_2.a(buttonColor, 0L, 0L, composer, 14), null, null, null, null, ExpenseComposables.saveButton, composer, 805306368, 494);
                composer.F();
                composer.H();
                composer.F();
                composer.F();
                composer.F();
            }
            // The field modifier uses mt_dimen_16dp and mt_dimen_12dp. It is emitted after the
            // branch, so any action row sits above the field in the column.
            androidx.compose.ui.g_2 fieldModifier = androidx.compose.foundation.layout.e_2.g(r, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_16dp, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0));
            String value = inputText.getValue();
            composer.e(-1392036533);
            Object valueChangeAction = composer.f();
            // TextFieldUpdater(inputText, 0) is created only while the slot is empty and is not
            // keyed on inputText, so later passes keep the instance built around the first
            // inputText.
            if (valueChangeAction == empty) {
                TextFieldUpdater textFieldUpdater = new TextFieldUpdater(inputText, 0);
                composer.B(textFieldUpdater);
                valueChangeAction = textFieldUpdater;
            }
            st.l_2 onValueChange = (st.l_2) valueChangeAction;
            composer.F();
            String str2 = placeholder;
            // This focusRequester is the same object that DismissSheetEffect later calls
            // requestFocus on, which links the field to that effect.
            app.ui.components.SearchComposablesKt.HintedTextField(label, value, str2, onValueChange, fieldModifier, false, 5, focusRequester, composer, 14158848);
            composer.e(-1392030924);
            String str3 = errorText;
            // The error area is a divider built from mt_dimen_20dp and mt_dimen_10dp spacing, the
            // mt_dimen_0_5dp value and very_light_gray, followed by a column holding
            // showInfoBanner with errorText.
            if (str3 != null) {
                androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.j(r, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composer, 0), 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0), 5);
                float spacing = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_0_5dp, composer, 0);
                long dividerColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.very_light_gray, composer, 0);
                app.ui.components.DividerKt.Divider(modifier, spacing, dividerColor, composer, 0, 0);
                androidx.compose.ui.g_2 errorModifier = androidx.compose.foundation.layout.e_2.g(r, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_16dp, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0));
                composer.e(-483455358);
                d4.f0_2 errorPolicy = h2.p_2.a(columnArrangement, columnAlignment, composer);
                composer.e(-1323940314);
                int errorHash = composer.C();
                y2.r1_2 errorLocals = composer.x();
                androidx.compose.runtime.internal.ComposableLambda errorContent = d4.w_2.a(errorModifier);
                if (composer.s() == null) {
                    d6.j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(nodeFactory);
                } else {
                    composer.z();
                }
                iu.v_2.e(errorPolicy, setMeasurePolicy, composer);
                iu.v_2.e(errorLocals, setLocals, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(errorHash))) {
                    j.a_2.c(errorHash, composer, errorHash, setHash);
                }
                androidx.recyclerview.widget.f_2.b(0, errorContent, new y2.p2_2<>(composer), composer, 2058660585);
                app.ui.components.TrackingComposablesKt.showInfoBanner(str3, 0L, 0L, 0, composer, 0);
                u2.x3_2.a(composer);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.e(-840897816);
            // The overlay is emitted after the column has ended but before the box ends, so it is
            // a second child of the same box.
            if (showActions) {
                a0.v0_2.a(androidx.compose.foundation.layout.f_2.m(r, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0)), composer);
                // Dimmed overlay over the sheet with a centered progress indicator
                androidx.compose.ui.g_2 overlayModifier = androidx.compose.foundation.f_2.c(androidx.compose.foundation.c_2.b(boxScope.h(), q3.q0_2.c(0.8f, q3.q0_2.e), q3.w1_2.a), false, new NoOpCallback(), 7);
                composer.e(733328855);
                d4.f0_2 overlayPolicy = h2.g_2.c(boxAlignment, false, composer);
                composer.e(-1323940314);
                int overlayHash = composer.C();
                y2.r1_2 overlayLocals = composer.x();
                androidx.compose.runtime.internal.ComposableLambda overlayContent = d4.w_2.a(overlayModifier);
                if (composer.s() == null) {
                    d6.j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(nodeFactory);
                } else {
                    composer.z();
                }
                iu.v_2.e(overlayPolicy, setMeasurePolicy, composer);
                iu.v_2.e(overlayLocals, setLocals, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(overlayHash))) {
                    j.a_2.c(overlayHash, composer, overlayHash, setHash);
                }
                androidx.recyclerview.widget.f_2.b(0, overlayContent, new y2.p2_2<>(composer), composer, 2058660585);
                // The indicator uses mt_blue_action_color and the mt_dimen_3dp value.
                tb_2.a(boxScope.g(r, k3.b_2.a_2.e), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_blue_action_color, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_3dp, composer, 0), 0L, 0, composer, 0, 24);
                u2.x3_2.a(composer);
            }
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
            composer.e(348208604);
            Object effect = composer.f();
            // DismissSheetEffect is created only while the slot is empty, from the focusRequester
            // field and a null continuation. It is then passed with the constant Unit key to
            // y2.n0_2.f.
            if (effect == empty) {
                effect = new DismissSheetEffect(this.focusRequester, null);
                composer.B(effect);
            }
            st.p_2 function2 = (st.p_2) effect;
            composer.F();
            y2.n0_2.f(unit2, function2, composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
