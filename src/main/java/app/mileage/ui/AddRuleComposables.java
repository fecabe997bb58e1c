package app.mileage.ui;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import app.ui.components.ImageComposablesKt;
import app.ui.components.TextComponents;
import com.zoho.expense.R;
import u2.v8;

/**
 * Holds shared composable lambdas for the add-rule button. They are built once, with fixed keys,
 * so composition can match them across recompositions.
 */
public final class AddRuleComposables {

    /**
     * The numeric key identifies this lambda to the composer. Changing it makes existing
     * compositions treat the lambda as new.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda addRuleIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(619669412, false, AddRuleIcon.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambda newRuleButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(57457290, false, NewRuleButtonContent.INSTANCE);

    public static final class AddRuleIcon implements st.p_2 {

        public static final AddRuleIcon INSTANCE = new AddRuleIcon();

        @Override
        public final Object B(Object obj, Object obj2) {
            y2.j_2 composer = (y2.j_2) obj;
            int intValue = ((Number) obj2).intValue();
            // Skips when the changed mask says nothing changed and the composer allows skipping.
            if ((intValue & 11) == 2 && composer.r()) {
                composer.v();
            } else {
                String addRule = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_add_rule, composer, 0);
                v8.b(s2.a_2.a(), addRule, null, 0L, composer, 0, 12);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Row content for the new-rule button, which is a white add icon followed by the white "new
     * rule" label. Both are aligned through the button's row scope.
     */
    public static final class NewRuleButtonContent implements st.q_2 {

        public static final NewRuleButtonContent INSTANCE = new NewRuleButtonContent();

        @Override
        public final Object l(Object obj, Object obj2, Object obj3) {
            h2.b2_2 buttonScope = (h2.b2_2) obj;
            y2.j_2 composer = (y2.j_2) obj2;
            int intValue = ((Number) obj3).intValue();
            // If the scope's changed bits are unset (mask 14 is zero), it checks whether the scope
            // changed and sets bit 4 or 2. The skip then needs mask 91 to equal 18.
            if ((((intValue & 14) == 0 ? intValue | (composer.I(buttonScope) ? 4 : 2) : intValue) & 91) == 18 && composer.r()) {
                composer.v();
            } else {
                long a11 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0);
                // tint with blend mode 5; API 29+ builds the filter from the blend mode directly
                q3.e0_2 filter =
                        new q3.e0_2(a11, 5,
                                Build.VERSION.SDK_INT >= 29 ? q3.h0_2.a.a(a11, 5) : new PorterDuffColorFilter(iu.y_2.l(a11), q3.s_2.b(5)));
                androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
                k3.d_2.b_2 alignment = k3.b_2.a_2.k;
                int iconSize = R.dimen.mt_dimen_20dp;
                ImageComposablesKt.ResourceImage(R.drawable.ic_add_black_24dp,
                        androidx.compose.foundation.layout.f_2.m(buttonScope.b(companion, alignment), a4.s_2.f(iconSize, composer)), null, filter, null, composer, 0, 20);
                String newRule = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_new_rule, composer, 0);
                long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0);
                TextComponents.AnnotatedLabelText(newRule, null, buttonScope.b(companion, alignment), textColor, Integer.valueOf(R.dimen.mt_dimen_15dp), null, null, 0, 0, composer, 0, 482);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
