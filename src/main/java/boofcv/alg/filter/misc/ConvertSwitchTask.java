/*
 * Forwards each accept call to one of three routines chosen by mode, passing baseImage, grayImage
 * and the index. The images keep their declared ImageBase and ImageGray types, so the concrete
 * type each branch casts to is checked only when accept runs.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.InterleavedF64;

import java.util.function.IntConsumer;

/**
 * Combination task
 */
public final class ConvertSwitchTask implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageGray grayImage;

    /**
     * The images must already match the types the chosen mode casts to; nothing is checked here.
     */
    public ConvertSwitchTask(ImageBase baseImage, ImageGray grayImage, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.grayImage = grayImage;
    }

    @Override
    public final void accept(int layerIndex) {
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.q(
                    (GrayI16)baseImage, (GrayU16)grayImage, layerIndex);
            case 1 -> ConvertInterleavedToSingle_MT.e(
                    (InterleavedF64)baseImage, (GrayF64)grayImage, layerIndex);
            // Any mode other than 0 or 1 reaches this branch, which needs a GrayU8 base and a
            // GrayF64 gray image.
            default -> ImplConvertImage_MT.q2(
                    (GrayU8)baseImage, (GrayF64)grayImage, layerIndex);
        }

    }
}
