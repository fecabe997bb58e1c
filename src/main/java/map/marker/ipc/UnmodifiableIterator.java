/*
 * Base iterator whose remove always throws UnsupportedOperationException, so subclasses supply
 * only hasNext and next.
 */
package map.marker.ipc;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
