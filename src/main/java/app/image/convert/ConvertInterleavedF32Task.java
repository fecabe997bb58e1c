/*
 * Per-row task that pairs an InterleavedF32 source with an InterleavedS16 target and a fixed
 * offset, and passes all three unchanged to w0 for row y.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedS16;

import java.util.function.IntConsumer;

public final class ConvertInterleavedF32Task implements IntConsumer {
    public final InterleavedF32 source;
    public final InterleavedS16 target;
    public final int offset;

    /**
     * The constructor takes the target first, but w0 receives the source first, so check the order
     * when editing either.
     */
    public ConvertInterleavedF32Task(InterleavedS16 target, InterleavedF32 source, int offset) {
        this.target = target;
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final void accept(int y) {
        ImplConvertImage_MT.w0(source, target, offset, y);
    }
}
