/*
 * Factory methods that build zero-valued number holders and an enabled default item-holder
 * configuration.
 */
package uihelpers;

import bx.DoubleValue;
import bx.IntValue;
import bx.ItemHolderConfig;

import yv.ItemViewHolder;

public final class Factories {
    public Object value;

    public static DoubleValue createZeroDouble() {
        return new DoubleValue(0.0);
    }

    public static IntValue createZeroInt() {
        return new IntValue(0);
    }

    public static ItemHolderConfig createDefaultConfig() {
        ItemHolderConfig result = new ItemHolderConfig(new ItemViewHolder(1, 1));
        // The enabled flag is set after construction, so every config from this factory starts
        // enabled.
        result.enabled = true;
        return result;
    }


}
