/*
 * Item provider contract that also exposes an array of weights.
 */
package app.common.items;

import listitem.SelectableItem;

public interface MeasuredItemProvider<T extends SelectableItem> extends ItemProvider<T> {
    double[] getWeights();
}
