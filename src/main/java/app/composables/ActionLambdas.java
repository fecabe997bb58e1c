/*
 * Supplies four fixed composable lambdas for dialog action slots: a close icon, an upper-cased
 * done label, and icons for switching to input or calendar mode. Each content body is a stateless
 * singleton. The static block wraps each body once into a ComposableLambda held in a public static
 * field, so every caller shares the same instance. The three icon bodies differ only in the image
 * and the string resource they pass to ComposeValues.icon.
 */
package app.composables;

import androidx.compose.foundation.lazy.layout.n0_2;

import app.ui.components.ComposeValues;

import h2.b2_2;

import java.util.Locale;

import app.ui2.FormFieldsKt;

import a4.s_2;

import filesystem.b_2;

import s2.d_2;

import s2.g_2;

import s2.e_2;

import app.kotlin.l_2;

public final class ActionLambdas {

    /**
     * Wraps CloseButtonContent and draws an icon labelled with the close string.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda closeButtonLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda doneButtonLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda inputModeLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda calendarModeLambda;

    /**
     * Has no captured state, so one shared INSTANCE serves every use.
     */
    public static final class CloseButtonContent implements kotlin.jvm.functions.Function2 {
        public static final CloseButtonContent INSTANCE = new CloseButtonContent();

        @Override
        public final Object invoke(Object o, Object o2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
            // skip when nothing changed and the composer can reuse the previous result
            if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeValues.icon(
                        d_2.a(),
                        n0_2.f(com.zoho.expense.R.string.ze_common_close, composer),
                        null,
                        0L,
                        12,
                        composer,
                        0);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class DoneButtonText implements kotlin.jvm.functions.Function3 {
        public static final DoneButtonText INSTANCE = new DoneButtonText();

        @Override
        public final Object invoke(Object obj, Object o2, Object o3) {
            b2_2 buttonScope = (b2_2) obj;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
            int intValue = ((Number) o3).intValue();
            l_2.g(buttonScope, "$this$TextButton");
            // With the extra scope argument, the test uses mask 81 and value 16. For example, 16 &
            // 81 = 16 skips when the composer allows it, while 17 & 81 = 17 draws.
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {

                // Locale.ROOT keeps the upper-casing independent of the device locale, so an "i"
                // in the label does not become a dotted capital under a Turkish locale.
                String text = n0_2.f(com.zoho.expense.R.string.zohoinvoice_android_common_done, composer).toUpperCase(Locale.ROOT);
                l_2.f(text, "toUpperCase(...)");
                FormFieldsKt.AppText(
                        text,
                        null, null, 0L, b_2.l(s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 0, null, composer, 0, 494);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same shape as CloseButtonContent, with a different image and the switch-to-input-mode label.
     */
    public static final class InputModeIcon implements kotlin.jvm.functions.Function2 {
        public static final InputModeIcon INSTANCE = new InputModeIcon();

        @Override
        public final Object invoke(Object o, Object o2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
            if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeValues.icon(
                        g_2.a(),
                        n0_2.f(com.zoho.expense.R.string.ze_switch_to_input_mode, composer),
                        null,
                        0L,
                        12,
                        composer,
                        0);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class CalendarModeIcon implements kotlin.jvm.functions.Function2 {
        public static final CalendarModeIcon INSTANCE = new CalendarModeIcon();

        @Override
        public final Object invoke(Object o, Object o2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
            if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeValues.icon(
                        e_2.a(),
                        n0_2.f(com.zoho.expense.R.string.ze_switch_to_calendar_mode, composer),
                        null,
                        0L,
                        12,
                        composer,
                        0);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    static {
        // Each body is registered under its own fixed integer key with tracking off. The key
        // identifies the lambda's group in composition, so the four keys must stay distinct.
        CloseButtonContent r1 = CloseButtonContent.INSTANCE;
        closeButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-831779813, false, r1);
        DoneButtonText r2 = DoneButtonText.INSTANCE;
        doneButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2101282117, false, r2);
        InputModeIcon r3 = InputModeIcon.INSTANCE;
        inputModeLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1781173449, false, r3);
        CalendarModeIcon r4 = CalendarModeIcon.INSTANCE;
        calendarModeLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-480729408, false, r4);
    }
}
