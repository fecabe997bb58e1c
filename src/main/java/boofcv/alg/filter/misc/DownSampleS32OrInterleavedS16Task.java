/*
 * Chooses by mode between a GrayS32-to-GrayS32 call and an InterleavedS16-to-GrayS16 call, passing
 * both images and the accept index. grayImage is declared GrayI, so it must be an integer gray
 * image, and accept narrows it to the type the branch needs.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS16;

import java.util.function.IntConsumer;

/**
 * Combination task
 *
 */
public final class DownSampleS32OrInterleavedS16Task implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final GrayI grayImage;

    public DownSampleS32OrInterleavedS16Task(ImageBase baseImage, GrayI grayImage, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.grayImage = grayImage;
    }

    @Override
    public final void accept(int layerIndex) {
        // Mode 0 picks the first call; any other value picks the second.
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.e(
                    (GrayS32)baseImage, (GrayS32)grayImage, layerIndex);
            default -> ConvertInterleavedToSingle_MT.r(
                    (InterleavedS16)baseImage, (GrayS16)grayImage, layerIndex);
        }

    }
}
