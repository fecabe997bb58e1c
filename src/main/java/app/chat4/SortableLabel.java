/*
 * Pairs a key with a label and orders instances by label using String.compareTo, which is
 * case-sensitive.
 */
package app.chat4;

public final class SortableLabel implements Comparable
{
    public final String key;
    public final String label;
    
    public SortableLabel(final String key, final String label) {
        this.key = key;
        this.label = label;
    }
    
    /**
     * The argument must be a SortableLabel, or the cast throws.
     */
    @Override
    public final int compareTo(final Object another) {
        return this.label.compareTo(((SortableLabel)another).label);
    }
}
