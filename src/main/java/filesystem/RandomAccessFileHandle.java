/*
 * Serves file handle operations from one RandomAccessFile: close, size and positioned reads. Each
 * method is synchronized because a read moves the shared file pointer with seek before reading.
 * Interleaved calls would otherwise read from the wrong offset.
 */
package filesystem;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessFileHandle extends FileHandle {
    public final RandomAccessFile file;

    public RandomAccessFileHandle(RandomAccessFile file) {
        this.file = file;
    }

    @Override
    public final synchronized void protectedClose() {
        try {
            this.file.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final synchronized long protectedGetSize() throws IOException {
        return this.file.length();
    }

    @Override
    public final synchronized int protectedRead(long fileOffset, byte[] array, int arrayOffset, int byteCount) {
        try {
            Intrinsics.checkNotNullParameter(array, "array");
            this.file.seek(fileOffset);
            int i = 0;
            // Loops because a single read may return fewer bytes than asked. For example, asking
            // for 10 with 4 left gets 4, then -1, and returns 4. It returns -1 only when end of
            // file comes before any byte is read.
            while (i < byteCount) {
                int dataRead = this.file.read(array, arrayOffset + i, byteCount - i);
                if (dataRead != -1) {
                    i += dataRead;
                } else if (i == 0) {
                    return -1;
                } else {
                    break;
                }
            }
            return i;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
