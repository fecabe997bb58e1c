/*
 * Row-range task that holds its images as ImageBase and casts them by mode, so one instance type
 * serves both a gray pair and an interleaved pair.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedS32;

public final class ConvertS64ToS16Task implements IntRangeConsumer {
    public final ImageBase source;
    public final ImageBase destination;
    public final int mode;

    public ConvertS64ToS16Task(ImageBase source, ImageBase destination, int mode) {
        this.mode = mode;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public final void accept(int first, int last) {
        // Mode 0 needs a GrayS64 source and a GrayS16 destination for F0. Any other mode needs an
        // InterleavedF32 source and an InterleavedS32 destination for u0. The first and last
        // bounds pass through untouched.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.F0((GrayS64) source, (GrayS16)destination, first, last);
                break;
            default:
                ImplConvertImage_MT.u0((InterleavedF32) source, (InterleavedS32)destination, first, last);
                break;
        }
    }

}
