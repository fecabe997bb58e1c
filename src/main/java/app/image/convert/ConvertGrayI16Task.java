/*
 * Per-row task over a GrayI source and an ImageGray target, with mode selecting which conversion
 * routine runs and how both images are cast.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class ConvertGrayI16Task implements IntConsumer {
    public final GrayI source;
    public final ImageGray target;
    public final int mode;

    public ConvertGrayI16Task(int mode, GrayI source, ImageGray target) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row) {
        // In mode 0 the target goes first as GrayI16 and the source second as GrayS16. In any
        // other mode the source must be GrayS8 and the target GrayS64, passed source first.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.d0((GrayI16) target, (GrayS16)source, row);
                break;
            default:
                ImplConvertImage_MT.t2 ((GrayS8)source, (GrayS64) target, row);
                break;
        }
    }
}
