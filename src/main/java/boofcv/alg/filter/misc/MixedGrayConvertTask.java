/*
 * Chooses by mode between two routines on a pair of gray images and calls it with the accept
 * index. Both images are held as ImageGray and cast in accept, so the concrete types must match
 * the mode.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class MixedGrayConvertTask implements IntConsumer
{
    public final int mode;
    public final ImageGray grayImage;
    public final ImageGray otherGrayImage;

    public MixedGrayConvertTask(ImageGray grayImage, ImageGray otherGrayImage, int mode)
    {
        this.mode = mode;
        this.grayImage = grayImage;
        this.otherGrayImage = otherGrayImage;
    }

    @Override
    public final void accept(int layerIndex) {
        switch (mode) {
            // Mode 0 needs grayImage to be a GrayI8 and otherGrayImage a GrayU8.
            case 0 -> ImplAverageDownSample2_MT.h(
                    (GrayI8)grayImage, (GrayU8)otherGrayImage, layerIndex);
            // Any other mode passes otherGrayImage first as GrayF32 and grayImage second as
            // GrayS64, the reverse of the mode 0 order.
            default -> ImplConvertImage_MT.U1(
                    (GrayF32)otherGrayImage, (GrayS64)grayImage, layerIndex);
        }

    }
}
