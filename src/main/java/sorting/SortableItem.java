/*
 * Carries one float sort key; the no-argument constructor leaves it at 0.
 */
package sorting;

public class SortableItem {

    public float sortValue;

    public SortableItem(float sortValue) {
        this.sortValue = sortValue;
    }

    public SortableItem() {
    }

}
