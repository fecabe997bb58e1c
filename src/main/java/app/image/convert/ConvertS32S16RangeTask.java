/*
 * Row-range task for either a gray or an interleaved conversion, chosen by mode. The images are
 * held as ImageBase and cast on each call.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedU16;

public final class ConvertS32S16RangeTask  implements IntRangeConsumer {
    public final ImageBase source;
    public final ImageBase target;
    public final int mode;

    public ConvertS32S16RangeTask(ImageBase source, ImageBase target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row0, int row1) {
        // Mode 0 needs a GrayS32 source and a GrayS16 target for G0. Any other mode needs an
        // InterleavedF32 source and an InterleavedU16 target for H0. A mismatch throws
        // ClassCastException.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.G0 ((GrayS32)source, (GrayS16)target, row0, row1);
                break;
            default:
                ImplConvertImage_MT.H0 ((InterleavedF32)source, (InterleavedU16)target, row0, row1);
                break;
        }
    }
}
