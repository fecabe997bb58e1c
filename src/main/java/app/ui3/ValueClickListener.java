/*
 * Click handler that reports a chosen value to the builder's custom-field coupler through
 * onValueChanged, sending the stored position together with the value.
 */
package app.ui3;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener
{
    public final CustomFieldViewBuilder builder;
    public final String value;
    public final int position;

    public ValueClickListener(final CustomFieldViewBuilder builder, final String value, final int position) {
        this.builder = builder;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final CustomFieldViewBuilder builder = this.builder;
        final CustomFieldViewBuilder.CustomFieldCoupler coupler = builder.getMCustomFieldCoupler();
        String s;
        // A null value becomes an empty string, and the position is passed before the value, the
        // reverse of ActionClickListener's onLookupChanged call, which also adds a flag.
        if ((s = this.value) == null) {
            s = "";
        }
        coupler.onValueChanged(this.position, s);
    }
}
