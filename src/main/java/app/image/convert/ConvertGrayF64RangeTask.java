/*
 * Row-block conversion task that chooses between two fixed source and target type pairs by mode,
 * for use with a parallel range loop.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

public final class ConvertGrayF64RangeTask implements IntRangeConsumer {
    public final ImageGray source;
    public final GrayI target;
    public final int mode;

    /**
     * Arguments arrive as mode, target, source. Swapping the images still compiles, because both
     * parameters are image types, but then the casts fail at run time.
     */
    public ConvertGrayF64RangeTask(int mode, GrayI target, ImageGray source) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row0, int row1) {
        // Mode 0 expects a GrayF64 source and a GrayS8 target. Any other mode expects a GrayI16
        // source and a GrayS32 target. Anything else throws ClassCastException.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.S1  ((GrayF64) source, (GrayS8) target, row0, row1);
                break;
            default:
                ImplConvertImage_MT.M1  ((GrayI16) source, (GrayS32) target, row0, row1);
                break;
        }
    }
}
