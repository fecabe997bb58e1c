/*
 * Pairs two hashtables, printed as header and data, into one serialisable value.
 */
package app.timeout;

import java.io.Serializable;
import java.util.Hashtable;

public final class HeaderDataPair implements Serializable {

    public final Hashtable tablePair1;
    public final Hashtable tablePair2;

    public HeaderDataPair() {
        this.tablePair1 = new Hashtable();
        this.tablePair2 = new Hashtable();
    }

    /**
     * Output has the form "header={...} data={...}", using each table's own toString.
     */
    @Override
    public final String toString() {
        return "header=" + this.tablePair1 + " data=" + this.tablePair2;
    }
}
