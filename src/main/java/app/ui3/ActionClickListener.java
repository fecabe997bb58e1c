/*
 * Click handler that reports a lookup choice to the builder's custom-field coupler. On click it
 * passes three things to onLookupChanged: the stored value, the stored position and true.
 */
package app.ui3;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
    public final CustomFieldViewBuilder builder;
    public final String value;
    public final int position;

    public ActionClickListener(final CustomFieldViewBuilder builder, final String value, final int position) {
        this.builder = builder;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final CustomFieldViewBuilder builder = this.builder;
        final CustomFieldViewBuilder.CustomFieldCoupler coupler = builder.getMCustomFieldCoupler();
        final String value = this.value;
        String s;
        // A null value is replaced by an empty string, so the coupler never receives null from
        // this listener.
        if (value == null) {
            s = "";
        }
        else {
            s = value;
        }
        // The third argument is always true here, whereas ValueClickListener calls onValueChanged
        // with no flag at all.
        coupler.onLookupChanged(s, position, true);
    }
}
