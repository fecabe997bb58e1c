/*
 * Walks a FlagHolder list in both directions with one cursor that stays between 0 and the size
 * taken at construction. Each step reads the element through get, and add and set always throw
 * UnsupportedOperationException.
 */
package map.marker.ipc;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends AdvanceComposables implements ListIterator {

    public final FlagHolder list;
    /**
     * Captured once, so a later change in the list's size is not seen by hasNext.
     */
    public final int size;
    public int cursor;

    public ImmutableListIterator(FlagHolder list, int index) {
        super();

        int size = list.size();

        // The index may equal the size. For a list of 3, index 3 starts past the end with hasNext
        // false, while 4 or -1 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(BusArrivalCityItemClickListener.positionIndexMessage(index, size, "index"));
        }

        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object get(int index) {
        return this.list.get(index);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    /**
     * Returns the element at the cursor and then advances. previous decrements first, so from
     * cursor 2 it returns element 1 and leaves the cursor at 1.
     */
    @Override
    public final Object next() {
        if (hasNext()) {
            return get(cursor++);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return get(--cursor);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
