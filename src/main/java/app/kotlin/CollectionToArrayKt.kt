/*
 * Copies a collection into arrays, sizing the target from the reported size but letting the
 * iterator decide the real count: arrays are trimmed when fewer elements arrive and grown when
 * more do. The untyped form returns a new Object array, or the shared EMPTY_ARRAY when the
 * collection is empty. The typed form fills the caller's array when it is large enough; otherwise
 * it allocates an array with the same component type.
 */
package app.kotlin

import java.util.Arrays

@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    var size: Int
    var i: Int
    var i2: Int
    val emptyArray: Array<Any?>
    this.size.also { size = it }
    // An empty collection, whether judged by its size or by its iterator, returns the shared
    // EMPTY_ARRAY, so callers get the same instance each time.
    if (size == 0) {
        emptyArray = EMPTY_ARRAY
        return emptyArray
    }
    val it: Iterator<*> = this.iterator()
    if (!it.hasNext()) {
        emptyArray = EMPTY_ARRAY
        return emptyArray
    }
    var r1: Array<Any?> = arrayOfNulls(size)
    i = 0
    while (true) {
        i2 = i + 1
        r1.set(i, it.next())
        if (i2 >= r1.size) {
            if (!it.hasNext()) {
                break
            }
            // grow by about half when the collection holds more elements than its size reported
            var i3: Int = (i2 * 3 + 1).ushr(1)
            // Growth is (i2*3+1)/2, so i2=10 gives 15; a result that is not larger than i2 means
            // the multiply overflowed, so the size is capped at MAX_VALUE-2, and an array already
            // that long throws.
            if (i3 <= i2) {
                i3 = Integer.MAX_VALUE - 2
                if (i2 >= Integer.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
            }
            r1 = Arrays.copyOf(r1, i3)
        } else if (!it.hasNext()) {
            // Fewer elements than reported are trimmed: a reported size of 5 with 3 delivered
            // returns length 3.
            r1 = Arrays.copyOf(r1, i2)
            break
        }
        i = i2
    }
    return r1
}

fun <T> Collection<*>.toArray(tArr: Array<T>): Array<T> {
    var size: Int
    var i: Int = 0
    var i2: Int
    this.size.also { size = it }
    i2 = tArr.size
    if (size == 0) {
        // Slot 0 is set to null so a caller's array reads as holding no elements.
        if (i2 > 0) {
            (tArr as Array<Any?>).set(0, null)
        }
        return tArr
    }
    val it: Iterator<*> = this.iterator()
    if (!it.hasNext()) {
        if (i2 > 0) {
            (tArr as Array<Any?>).set(0, null)
        }
        return tArr
    }
    // The caller's array is reused when the reported size fits in it; otherwise reflection
    // allocates a new array of the same component type.
    var r2: Array<Any?> = (if (size <= i2) tArr else java.lang.reflect.Array.newInstance(tArr.javaClass.getComponentType(), size)) as Array<Any?>
    while (true) {
        i2 = i + 1
        r2.set(i, it.next())
        if (i2 >= r2.size) {
            if (!it.hasNext()) {
                break
            }
            // grow by about half when the collection holds more elements than its size reported
            var i3: Int = (i2 * 3 + 1).ushr(1)
            if (i3 <= i2) {
                i3 = Integer.MAX_VALUE - 2
                if (i2 >= Integer.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
            }
            r2 = Arrays.copyOf<Any?>(r2, i3)
        } else if (!it.hasNext()) {
            // When filling the caller's array, a null after the last element marks the end instead
            // of trimming: with length 5 and 3 elements, index 3 becomes null.
            if (r2 === tArr) {
                (tArr as Array<Any?>).set(i2, null)
                break
            }
            r2 = Arrays.copyOf<Any?>(r2, i2)
            break
        }
        i = i2
    }
    return r2 as Array<T>
}
