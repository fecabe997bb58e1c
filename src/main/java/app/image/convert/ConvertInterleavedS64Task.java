/*
 * Per-row task whose source is typed as ImageBase so that it can be either interleaved or gray,
 * depending on mode. The target is always some ImageGray.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.InterleavedS64;

import java.util.function.IntConsumer;

public final class ConvertInterleavedS64Task implements IntConsumer {
    public final ImageBase   source;
    public final ImageGray   target;
    public final int         mode;

    public ConvertInterleavedS64Task(ImageBase source, ImageGray target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row) {
        // Mode 0 sends an InterleavedS64 source and a GrayS64 target to
        // ConvertInterleavedToSingle_MT.j. Any other mode sends a GrayU8 source and a GrayI16
        // target to ImplConvertImage_MT.g0.
        switch (mode) {
            case 0:
                ConvertInterleavedToSingle_MT.j ((InterleavedS64)source, (GrayS64)target, row);
                break;
            default:
                ImplConvertImage_MT.g0 ((GrayU8)source, (GrayI16) target, row);
                break;
        }
    }
}
