/*
 * Per-row task over a GrayI source and an ImageGray target, with mode choosing between two
 * ImplConvertImage_MT routines and their image types.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class ConvertGrayI8Task implements IntConsumer {
    public final GrayI source;
    public final ImageGray target;
    public final int mode;

    public ConvertGrayI8Task(int mode, GrayI source, ImageGray target) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row) {
        // Mode 0 requires a GrayS8 source and a GrayF64 target. Any other mode requires a GrayS32
        // source and a GrayI16 target. A mismatch throws ClassCastException when the row is
        // processed.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.f0 ((GrayS8)source, (GrayF64)target, row);
                break;
            default:
                ImplConvertImage_MT.c0 ((GrayS32)source, (GrayI16)target, row);
                break;
        }
    }
}
