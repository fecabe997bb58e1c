/*
 * Row-range task that holds its images as ImageBase, so one class can cover an interleaved pair
 * and a gray pair, chosen by mode.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS64;
import boofcv.struct.image.InterleavedS8;

public final class ConvertInterleavedS64RangeTask  implements IntRangeConsumer {
    public final ImageBase source;
    public final ImageBase target;
    public final int mode;

    public ConvertInterleavedS64RangeTask(ImageBase source, ImageBase target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row0, int row1) {
        // Mode 0 treats the images as InterleavedS64 to InterleavedS8 and calls d. Any other mode
        // treats them as GrayF32 to GrayS64 and calls m. The stored types must match the mode.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.d((InterleavedS64)source, (InterleavedS8) target, row0, row1);
                break;
            default:
                ImplConvertImage_MT.m ((GrayF32)source, (GrayS64) target, row0, row1);
                break;
        }
    }
}
