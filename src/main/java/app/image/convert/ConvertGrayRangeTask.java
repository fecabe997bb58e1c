/*
 * Row-range task for two gray-to-gray conversions, selected by mode. The images are stored as
 * plain ImageGray and cast on each call.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.ImageGray;

public final class ConvertGrayRangeTask implements IntRangeConsumer {
    public final ImageGray source;
    public final ImageGray target;
    public final int mode;

    public ConvertGrayRangeTask(ImageGray source, ImageGray target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row0, int row1) {
        // Mode 0 casts to a GrayF64 source and a GrayS64 target for p0. Any other mode casts to a
        // GrayS32 source and a GrayU16 target for b0. The range bounds are passed through
        // unchanged.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.p0 ((GrayF64)source, (GrayS64)target, row0, row1);
                break;
            default:
                ImplConvertImage_MT.b0 ((GrayS32)source, (GrayU16)target, row0, row1);
                break;
        }
    }
}
