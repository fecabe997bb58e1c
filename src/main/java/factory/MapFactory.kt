package factory

/**
 * Makes the sorted set a map-backed collection keeps its values in.
 */
interface MapFactory {
    fun newSortedSet(): Any
}
