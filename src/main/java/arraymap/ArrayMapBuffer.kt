package arraymap

/**
 * Storage of a small array-backed set: hashes[i] is the hash of array[i], kept sorted ascending;
 * size entries are in use.
 */
class ArrayMapBuffer {
    var hashes: IntArray = IntArray(0)
    var array: Array<Any?> = arrayOfNulls(0)
    var size: Int = 0
}
