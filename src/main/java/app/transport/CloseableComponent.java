/*
 * Closes an object by closing the id.d_2 it obtains from w. close casts this to m_2, so the
 * concrete object must be an m_2.
 */
package app.transport;

import app.transport.m_2;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableComponent implements Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        ((id.d_2) ((m_2) this).w.get()).close();
    }
}
