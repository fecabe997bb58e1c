/*
 * Draws a 24dp checkbox image whose drawable follows the stored selected flag, unless the composer
 * reports it can skip.
 */
package app.ui.components;

public final class CheckboxIcon implements kotlin.jvm.functions.Function2 {
    public CheckboxIcon(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // The image is left as last composed only when the bits under mask 0xb equal 2 and
        // getSkipping() is true; any other flag value draws it again.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageComposables.ResourceImage(selected ? com.zoho.expense.R.drawable.ic_custom_checkbox_selected
                    : com.zoho.expense.R.drawable.custom_checkbox_unselected,
                    ComposeValues.size(androidx.compose.ui.Modifier.Companion,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_24dp, composer, 0)), null, null, null, composer, 0, 28);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final boolean selected;
}
