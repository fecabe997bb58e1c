/*
 * Holds two stateless Compose content lambdas, each wrapped once as a static ComposableLambda so
 * every caller shares one instance. The first is a plus icon labelled with the add-rule string.
 * The second is a row with a white plus image and white new-rule text, both centred vertically in
 * the caller's RowScope. WorkScheduleSaveContent passes addRuleIcon as the content of its floating
 * button.
 */
package app.mileage.ui;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import com.zoho.expense.R;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import dimens.DimensionResources;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddRuleComposables {

    /**
     * The integer is the group key for this lambda and false is the tracked flag; the shared
     * INSTANCE is wrapped, so nothing is allocated per call.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda addRuleIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(619669412, false, AddRuleIcon.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambda newRuleButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(57457290, false, NewRuleButtonContent.INSTANCE);

    public static final class AddRuleIcon implements Function2 {

        public static final AddRuleIcon INSTANCE = new AddRuleIcon();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int intValue = ((Number) obj2).intValue();
            // With flags of 2, masking with 11 leaves 2, so when the composer is also skipping the
            // earlier output is kept; any other result draws the icon again.
            if ((intValue & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String addRule = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_add_rule, composer, 0);
                ComposeValues.icon(AddKt.getAdd(Icons.Filled.INSTANCE), addRule, composer, 0);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class NewRuleButtonContent implements Function3 {

        public static final NewRuleButtonContent INSTANCE = new NewRuleButtonContent();

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
            Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            // When the low flag bits say nothing about buttonScope, the composer is asked whether
            // it changed, adding 4 if so or 2 if not. The merged flags masked with 91 must equal
            // 18 to skip: flags 16 with an unchanged scope become 18, and 18 & 91 is 18.
            if ((((intValue & 14) == 0 ? intValue | (composer.changed(buttonScope) ? 4 : 2) : intValue) & 91) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                long a11 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0);
                // tint with blend mode 5 (source-in)
                androidx.compose.ui.graphics.ColorFilter filter = ComposeValues.tint(a11);
                Modifier.Companion companion = Modifier.Companion;
                Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                int iconSize = R.dimen.mt_dimen_20dp;
                // Image and text reuse the same Modifier.Companion and vertical alignment so both
                // sit on one centre line; the filter from ComposeValues.tint gives the drawable
                // the white resource colour.
                ImageComposables.ResourceImage(R.drawable.ic_add_black_24dp,
                        ComposeValues.size(buttonScope.align(companion, alignment), DimensionResources.dimensionResource(iconSize, composer)), null, filter, null, composer, 0, 20);
                String newRule = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_new_rule, composer, 0);
                long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0);
                // The text colour is read again from the same white resource rather than reusing
                // a11, and the 15dp dimension id is passed boxed as an Integer.
                TextComponents.AnnotatedLabelText(newRule, null, buttonScope.align(companion, alignment), textColor, Integer.valueOf(R.dimen.mt_dimen_15dp), null, null, 0, 0, composer, 0, 482);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
