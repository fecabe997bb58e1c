/*
 * Per-row task that reduces a multi-band image into a gray image, using either an interleaved or a
 * planar routine chosen by mode. The offset is passed unchanged in both cases.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertPlanarToGray_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.ImageMultiBand;
import boofcv.struct.image.InterleavedS64;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class PlanarToGrayTask implements IntConsumer {
    public final ImageMultiBand band;
    public final ImageGray gray;
    public final int offset;
    public final int mode;

    public PlanarToGrayTask(ImageMultiBand band, ImageGray gray, int offset, int mode) {
        this.mode = mode;
        this.band = band;
        this.gray = gray;
        this.offset = offset;
    }

    @Override
    public final void accept(int y) {
        // Mode 0 requires the band image to be InterleavedS64 and the gray image to be GrayS64.
        // Any other mode requires a Planar band image and a GrayS32 gray image. Other combinations
        // throw ClassCastException.
        switch (mode) {
            case 0:
                ConvertInterleavedToSingle_MT.d((InterleavedS64)band, (GrayS64)gray, offset, y);
                break;
            default:
                ImplConvertPlanarToGray_MT.f((Planar)band, (GrayS32)gray, offset, y);
                break;
        }
    }
}
