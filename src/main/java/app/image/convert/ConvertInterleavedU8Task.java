/*
 * Per-row task whose source is either an interleaved or a gray image, depending on mode. Each call
 * converts the single row index it is given.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.InterleavedU8;

import java.util.function.IntConsumer;

public final class ConvertInterleavedU8Task implements IntConsumer {
    public final ImageBase   source;
    public final ImageGray   target;
    public final int         mode;

    public ConvertInterleavedU8Task(ImageBase source, ImageGray target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row) {
        // Mode 0 sends an InterleavedU8 source and a GrayU8 target to
        // ConvertInterleavedToSingle_MT.i. Any other mode sends a GrayS8 source and a GrayF32
        // target to ImplConvertImage_MT.E1.
        switch (mode) {
            case 0:
                ConvertInterleavedToSingle_MT.i ((InterleavedU8)source, (GrayU8)target, row);
                break;
            default:
                ImplConvertImage_MT.E1 ((GrayS8)source, (GrayF32)target, row);
                break;
        }
    }
}
