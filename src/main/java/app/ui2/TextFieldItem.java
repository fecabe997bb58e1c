package app.ui2;

import android.text.TextUtils;

import com.zoho.expense.R;

import d6.j3_2;

import h2.a2_2;
import h2.b2_2;

import y2.p2_2;

/**
 * Decoration box for a text field: optional label with a red asterisk when required, a bordered
 * box holding a hint, leading icon, the inner field and trailing icon, then optional error text
 * and divider.
 */
public final class TextFieldItem implements st.q_2 {
    public final String $label;
    public final t4.c0_2 $value;
    public final long $viewTheme;
    public final boolean $showIndicator;
    public final boolean $required;
    public final q3.q0_2 $indicatorColor;
    public final z4.f_2 $verticalSpacing;
    public final boolean $enabled;
    public final int $verticalPaddingId;
    public final String $errorText;
    public final int $hintTextSize;
    public final String $hintText;
    public final y4.h_2 $hintTextStyle;
    public final st.p_2<y2.j_2, Integer, kotlin.Unit> $leadingIcon;
    public final st.p_2<y2.j_2, Integer, kotlin.Unit> $trailingIcon;

    public TextFieldItem(String label, t4.c0_2 value, long viewTheme, boolean showIndicator, boolean required, q3.q0_2 indicatorColor, z4.f_2 verticalSpacing, boolean enabled, int verticalPaddingId, String errorText, int hintTextSize, String hintText, y4.h_2 hintTextStyle, st.p_2<? super y2.j_2, ? super Integer, kotlin.Unit> leadingIcon, st.p_2<? super y2.j_2, ? super Integer, kotlin.Unit> trailingIcon) {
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
        this.$leadingIcon = (st.p_2<y2.j_2, Integer, kotlin.Unit>) leadingIcon;
        this.$trailingIcon = (st.p_2<y2.j_2, Integer, kotlin.Unit>) trailingIcon;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        st.p_2 innerTextField = (st.p_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "it");
        int dirty = (intValue & 14) == 0 ? intValue | (composer.k(innerTextField) ? 4 : 2) : intValue;
        // 91 keeps the innerTextField slot's changed bit plus the force bit; 18 is "unchanged", so
        // the layout is redrawn whenever the inner field changes or skipping is not allowed.
        if ((dirty & 91) != 18 || !composer.r()) {
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 fillMaxWidth = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f);
            composer.e(-483455358);
            h2.b_2.l verticalArrangement = h2.b_2.c;
            k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.m;
            d4.f0_2 columnPolicy = h2.p_2.a(verticalArrangement, horizontalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 currentLocals = composer.x();
            f4.e_2.c_4.getClass();
            androidx.compose.ui.node.e_2.a constructor = f4.e_2.a_2.b_4;
            g3.a_2 materialized = d4.w_2.a(fillMaxWidth);
            // Layout nodes can only be emitted into a composer that has an applier; the throw
            // branch ends composition here instead of building a broken tree.
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            // While inserting, a new layout node is created; otherwise the existing node is reused
            // and only its policy, locals and key hash are updated.
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            f4.e_2.a_2.d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(columnPolicy, setMeasurePolicy, composer);
            f4.e_2.a_2.f setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(currentLocals, setLocals, composer);
            f4.e_2.a_2.a setCompositeKeyHash = f4.e_2.a_2.i;
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized, new p2_2<>(composer), composer, 2058660585);
            composer.J(1554594847);
            String str = this.$label;
            t4.c0_2 value = this.$value;
            // The label is skipped entirely when null; value is read only inside this branch and
            // for the hint check below, so it must be non-null.
            if (str != null) {
                n4.b_2.a_2 annotatedString = new n4.b_2.a_2();
                annotatedString.b(str);
                if (this.$required) {
                    // Push/pop are paired in finally so a failing append can never leave the red
                    // style applied to text added later.
                    int iPushStyle = annotatedString.e(new n4.v_2(q3.q0_2.f, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                    try {
                        annotatedString.b("*");
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    } finally {
                        annotatedString.d(iPushStyle);
                    }
                }
                n4.b_2 annotatedString2 = annotatedString.f();
                String str2 = value.a_5.r;
                // 4294967296L is the unit tag that marks the packed value as sp, so the dimension
                // is treated as a font size rather than a raw float.
                long sp = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
                FormFieldsKt.richText(str2, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, a4.s_2.f(R.dimen.zf_size_10dp, composer), 7), null, this.$viewTheme, sp, 0L, 0L, 0, null, 0, false, annotatedString2, composer, 0, 0, 2020);
            }
            composer.A();
            composer.e(-483455358);
            d4.f0_2 columnPolicy2 = h2.p_2.a(verticalArrangement, horizontalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash2 = composer.C();
            y2.r1_2 currentLocals2 = composer.x();
            g3.a_2 materialized2 = d4.w_2.a(modifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(columnPolicy2, setMeasurePolicy, composer);
            iu.v_2.e(currentLocals2, setLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compositeKeyHash2)) {
                j.a_2.c(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized2, new p2_2<>(composer), composer, 2058660585);
            androidx.compose.ui.g_2 fieldModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f);
            composer.J(1247819569);
            q3.q0_2 colorValue = this.$indicatorColor;
            androidx.compose.ui.g_2 borderModifier;
            // Border and rounded disabled background share the 8dp shape only when an indicator
            // colour is given; without it the disabled background uses the shape from q3.w1_2.a.
            if (colorValue != null) {
                float dimension = a4.s_2.f(R.dimen.size_1dp, composer);
                m2.e_2 borderShape = m2.f_2.a(a4.s_2.f(R.dimen.zf_size_8dp, composer));
                borderModifier = y3.d_2.a(modifier, dimension, colorValue.a, borderShape);
            } else {
                borderModifier = modifier;
            }
            composer.A();
            androidx.compose.ui.g_2 borderedModifier = fieldModifier.i(borderModifier);
            z4.f_2 verticalSpacing = this.$verticalSpacing;
            androidx.compose.ui.g_2 sizedModifier = borderedModifier.i(verticalSpacing != null ? androidx.compose.foundation.layout.f_2.f(modifier, verticalSpacing.r) : modifier);
            composer.J(1247841314);
            androidx.compose.ui.g_2 backgroundModifier = this.$enabled ? modifier : androidx.compose.foundation.c_2.b(modifier, k4.b_2.a(R.color.ze_disabled_field_background_color, composer), colorValue != null ? m2.f_2.a(a4.s_2.f(R.dimen.zf_size_8dp, composer)) : q3.w1_2.a);
            composer.A();
            androidx.compose.ui.g_2 boxModifier = androidx.compose.foundation.layout.e_2.f(sizedModifier.i(backgroundModifier), a4.s_2.f(this.$verticalPaddingId, composer));
            composer.e(733328855);
            d4.f0_2 boxPolicy = h2.g_2.c(k3.b_2.a_2.a, false, composer);
            composer.e(-1323940314);
            int compositeKeyHash3 = composer.C();
            y2.r1_2 currentLocals3 = composer.x();
            g3.a_2 materialized3 = d4.w_2.a(boxModifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(boxPolicy, setMeasurePolicy, composer);
            iu.v_2.e(currentLocals3, setLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compositeKeyHash3)) {
                j.a_2.c(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized3, new p2_2<>(composer), composer, 2058660585);
            composer.J(-1437529197);
            // The hint is drawn only while the text is empty, stacked in the same box under the
            // inner field.
            if (value.a_5.r.length() == 0) {
                long color = k4.b_2.a(R.color.gray_hint_color, composer);
                long sp2 = ev.b_2.l(a4.s_2.f(this.$hintTextSize, composer), 4294967296L);
                androidx.compose.ui.g_2 modifierFillMaxWidth = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f);
                FormFieldsKt.richText(this.$hintText, modifierFillMaxWidth, this.$hintTextStyle, color, sp2, 0L, 0L, 0, null, 0, false, null, composer, 48, 0, 4064);
            }
            composer.A();
            androidx.compose.ui.g_2 fillMaxWidth2 = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f);
            h2.b_2.h horizontalArrangement = h2.b_2.g;
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            composer.e(693286680);
            d4.f0_2 rowPolicy = a2_2.a(horizontalArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash4 = composer.C();
            y2.r1_2 currentLocals4 = composer.x();
            g3.a_2 materialized4 = d4.w_2.a(fillMaxWidth2);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(rowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(currentLocals4, setLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compositeKeyHash4)) {
                j.a_2.c(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized4, new p2_2<>(composer), composer, 2058660585);
            Integer zero = 0;
            this.$leadingIcon.B(composer, zero);
            // Weight 1 lets the inner field take all width left after the leading and trailing
            // icons.
            androidx.compose.ui.g_2 modifierWeight = b2_2.a(modifier, 1.0f);
            composer.e(693286680);
            d4.f0_2 rowPolicy2 = a2_2.a(h2.b_2.a, k3.b_2.a_2.j, composer);
            composer.e(-1323940314);
            int compositeKeyHash5 = composer.C();
            y2.r1_2 currentLocals5 = composer.x();
            g3.a_2 materialized5 = d4.w_2.a(modifierWeight);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(rowPolicy2, setMeasurePolicy, composer);
            iu.v_2.e(currentLocals5, setLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compositeKeyHash5)) {
                j.a_2.c(compositeKeyHash5, composer, compositeKeyHash5, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized5, new p2_2<>(composer), composer, 2058660585);
            // Passes on only this lambda's own 3-bit slot for innerTextField so its skip check
            // stays consistent with the one above.
            innerTextField.B(composer, dirty & 14);
            // Each nested column, row and box opened above must be closed in reverse order; a
            // miscount corrupts the group structure of the composition.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            Integer zero2 = 0;
            this.$trailingIcon.B(composer, zero2);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.J(1247895122);
            String errorText = this.$errorText;
            // isEmpty also treats null as empty, so the null-to-"" fallback below only keeps the
            // type non-null.
            if (!TextUtils.isEmpty(errorText)) {
                String str3 = errorText == null ? "" : errorText;
                androidx.compose.ui.g_2 errorModifier = androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, a4.s_2.f(R.dimen.zf_size_5dp, composer), 0.0f, 0.0f, 13);
                FormFieldsKt.richText(str3, errorModifier, null, k4.b_2.a(R.color.error_text_color, composer), 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4084);
            }
            composer.A();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.J(1554715607);
            if (this.$showIndicator) {
                FieldComponents.fieldDivider(androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 2, 0.0f, 0.0f, 13), 0L, 0, composer, 6, 6);
            }
            composer.A();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        } else {
            composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
