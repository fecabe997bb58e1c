package app.crash;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The `LimitedByteBuffer` class extends `ByteArrayOutputStream` to add a custom size limit for the buffer.
 * It overrides the `write` method to prevent the buffer from exceeding the limit of 100,000 bytes.
 *
 * <p>A byte array that would make the buffer exceed the limit is not written at all,
 * which helps to control memory usage.</p>
 */

public final class LimitedByteBuffer extends ByteArrayOutputStream {

    /**
     * Overrides the `write` method of `ByteArrayOutputStream` to limit the number of bytes that can be written to the buffer.
     * If the total amount of data in the buffer plus the new data exceeds 100,000 bytes, the array is skipped.
     *
     * @throws IOException if an I/O error occurs while writing to the stream.
     */
    @Override
    public void write(byte[] b) throws IOException {
        // The limit counts bytes already held, so e.g. 99990 held plus a 20-byte write is skipped
        // while a later 10-byte write still fits.
        if(size() + b.length> 100000)
        {
            return;
        }else{
           super.write(b);
        }
    }
}
