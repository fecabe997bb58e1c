/*
 * Binary searches over the leading part of a sorted int or long array, plus shared zero-length
 * arrays. Both searches follow the same steps and return the same encoding: the match index, or
 * the bitwise complement of the insertion point.
 */
package arrayutil;

import app.kotlin.l_2;

public final class IntArraySearch {

    /**
     * These zero-length arrays are shared, so callers can reuse them instead of allocating empty
     * arrays.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of key, or the inverted insertion point when absent
    public static final int binarySearchInt(int toIndex, int key, int[] array) {
        l_2.g(array, "array");

        // Only indices 0 to toIndex-1 are searched, and that range must be sorted in ascending
        // order. With toIndex 0 the loop never runs and the result is ~0 = -1.
        int high = toIndex - 1;
        int low = 0;

        while (low <= high) {
            // An unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;

            int midVal = array[mid];

            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }

        // Example: for {1,3,5} with key 4, mid=1 (3<4) sets low=2, then mid=2 (5>4) sets high=1.
        // The result is ~2 = -3, and a caller recovers insertion point 2 with ~result. When the
        // key appears more than once, any one of its indices may be returned.
        return ~low;
    }

    /**
     * Uses the same algorithm and return encoding as binarySearchInt, with long values.
     */
    public static final int binarySearchLong(long[] array, int toIndex, long key) {
        l_2.g(array, "array");

        int high = toIndex - 1;
        int low = 0;

        while (low <= high) {
            int mid = (low + high) >>> 1;

            long midVal = array[mid];

            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }

        return ~low;
    }
}
