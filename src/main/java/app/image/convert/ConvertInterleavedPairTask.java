/*
 * Per-row task for two interleaved-to-interleaved conversions selected by mode. It carries an
 * offset that is passed unchanged to whichever routine runs.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.ImageInterleaved;
import boofcv.struct.image.InterleavedF64;
import boofcv.struct.image.InterleavedI16;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedS64;

import java.util.function.IntConsumer;

public final class ConvertInterleavedPairTask  implements IntConsumer {
    public final ImageInterleaved source;
    public final ImageInterleaved target;
    /**
     * The same integer is passed to both routines, and its meaning is defined by them.
     */
    public final int offset;
    public final int mode;

    public ConvertInterleavedPairTask(ImageInterleaved source, ImageInterleaved target, int offset, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void accept(int y) {
        // Mode 0 needs an InterleavedF64 target and an InterleavedS64 source. Any other mode needs
        // an InterleavedI16 target and an InterleavedS32 source. In both calls the target argument
        // comes before the source.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.a0((InterleavedF64) target, (InterleavedS64)source, offset, y);
                break;
            default:
                ImplConvertImage_MT.a1 ((InterleavedI16) target, (InterleavedS32)source, offset, y);
                break;
        }
    }
}
