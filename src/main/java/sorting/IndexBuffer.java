/*
 * Wraps a single public int array, which starts as null.
 */
package sorting;

public final class IndexBuffer {
    public int[] values;
}
