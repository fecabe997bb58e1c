/*
 * Per-row gray-to-gray task with two fixed type pairs selected by mode. Each accept call covers a
 * single row index.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class ConvertGrayF32S64Task implements IntConsumer {
    public final ImageGray source;
    public final ImageGray target;
    public final int mode;

    public ConvertGrayF32S64Task(ImageGray source, ImageGray target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row) {
        // Mode 0 casts the source to GrayF32 and the target to GrayS64. Any nonzero mode casts the
        // source to GrayS8 and the target to GrayS32, so the caller must build the images to match
        // the mode.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.f1  ((GrayF32) source, (GrayS64) target, row);
                break;
            default:
                ImplConvertImage_MT.K0  ((GrayS8) source, (GrayS32) target, row);
                break;
        }
    }
}
