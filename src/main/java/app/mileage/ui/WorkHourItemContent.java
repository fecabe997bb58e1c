/*
 * Lazy-list item that shows an icon, a title, a description and a button that navigates through
 * NavigationActionTask. The Context and NavController are captured at construction and go only to
 * the button's click action. Each size and the button colour come from resources resolved in the
 * current composition. The button's label is the shared AddRuleComposables.newRuleButtonContent
 * lambda.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.navigation.NavController;

import com.zoho.expense.R;

import app.ui.components.ComposeValues;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class WorkHourItemContent implements Function3 {
    public final Context context;
    public final NavController navController;

    public WorkHourItemContent(Context context, NavController navController) {
        this.context = context;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        LazyItemScope LazyColumn = (LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$item");
        // Skips the item and keeps its earlier output when the change flags show nothing changed
        // and the composer allows skipping.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon's size comes from the mt_dimen_100dp resource.
            ImageComposables.ResourceImage(R.drawable.ic_work_hour, ComposeValues.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_100dp, composer, 0)), null, null, null, composer, 0, 28);
            // The title gets only one non-zero padding, from mt_dimen_20dp; the other sides pass
            // 0.
            TextComponents.SubtitleText(StringResources_androidKt.stringResource(R.string.mt_classify, composer, 0), ComposeValues.padding(Modifier.Companion, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composer, 0), 0.0f, 0.0f, 13), 0L, R.dimen.mt_dimen_20dp, null, null, composer, 0, 52);
            String description = StringResources_androidKt.stringResource(R.string.mt_classification_desc, composer, 0);
            // The start and end paddings both come from mt_dimen_40dp, so the description is inset
            // equally on both sides.
            float padStart = PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_40dp, composer, 0);
            float padEnd = PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_40dp, composer, 0);
            TextComponents.AnnotatedLabelText(description, null, ComposeValues.padding(Modifier.Companion, padStart, PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0), padEnd, 0.0f, 8), 0L, R.dimen.mt_dimen_14dp, ComposeValues.textAlign(3), null, 0, 0, composer, 0, 458);
            // The button's background colour is the mt_blue_action_color resource, resolved in
            // this composition.
            ButtonColors buttonColors = ComposeValues.buttonColors(ColorResources_androidKt.colorResource(R.color.mt_blue_action_color, composer, 0), composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            // The button modifier stacks two paddings: one from mt_dimen_25dp, then one that adds
            // mt_dimen_150dp with the other three values set to 0.
            Modifier buttonModifier = ComposeValues.padding(ComposeValues.padding(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_25dp, composer, 0)), 0.0f, 0.0f, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_150dp, composer, 0), 7);
            // These values set the button's content padding: 25dp at start and end, and 12dp at
            // top and bottom.
            float start = PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_25dp, composer, 0);
            float end = PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_25dp, composer, 0);
            float top = PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0);
            // A click runs NavigationActionTask kind 0 over the captured context and
            // NavController.
            ButtonKt.Button(new NavigationActionTask(0, context, navController), buttonModifier, false, null, buttonColors, null, null, ComposeValues.paddingValues(start, top, end, PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0)), null, (Function3) AddRuleComposables.newRuleButtonContent, composer, 805306368, 364);
        }
        return Unit.INSTANCE;
    }
}
