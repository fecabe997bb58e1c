/*
 * Per-row task that passes an InterleavedS64 source, an InterleavedS8 destination and a fixed
 * offset to ImplConvertImage_MT.u for each row y.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.InterleavedS64;
import boofcv.struct.image.InterleavedS8;

import java.util.function.IntConsumer;

public final class InterleavedS64ShiftTask implements IntConsumer {
    public final InterleavedS64 source;
    public final InterleavedS8 destination;
    public final int offset;

    /**
     * The constructor takes the destination before the source, while u receives the source first.
     */
    public InterleavedS64ShiftTask(InterleavedS8 destination, InterleavedS64 source, int offset) {
        this.destination = destination;
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final void accept(int y) {
        ImplConvertImage_MT.u(source, destination, offset, y);
    }
}
