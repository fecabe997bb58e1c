package dimens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

/** A dimension resource read inside a composable, as a Dp value. */
public final class DimensionResources {

    private DimensionResources() {
    }

    public static float dimensionResource(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    public static float dimension(int id, Composer composer) {
        return dimensionResource(id, composer);
    }

    public static float f(int id, Composer composer) {
        return dimensionResource(id, composer);
    }

    /**
     * The mileage snackbar's look for its kind (the list's snackbar types): its icon (null for an
     * unknown kind), container colour and content colour (Compose colours, resolved here).
     */
    public static kotlin.Triple<Integer, androidx.compose.ui.graphics.Color, androidx.compose.ui.graphics.Color> snackbarAppearance(String snackbarType, Composer composer) {
        Integer icon = null;
        if ("expense_converted_snackbar".equals(snackbarType)) {
            icon = com.zoho.expense.R.drawable.mt_ic_view_expense;
        } else if ("exclude_snackbar".equals(snackbarType)) {
            icon = com.zoho.expense.R.drawable.mt_ic_exclude;
        } else if ("unexclude_snackbar".equals(snackbarType)) {
            icon = com.zoho.expense.R.drawable.mt_ic_unexclude;
        }
        long container = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.common_label_color, composer, 0);
        return new kotlin.Triple<>(icon, (androidx.compose.ui.graphics.Color) app.ui.components.ComposeValues.boxColor(container),
                (androidx.compose.ui.graphics.Color) app.ui.components.ComposeValues.boxColor(androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL)));
    }
}
