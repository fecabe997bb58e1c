/*
 * Picks one of three routines by mode and calls it with baseImage, grayImage and the accept index.
 * grayImage is declared GrayI, so only integer gray images can be stored there, and each branch
 * narrows it further with a cast when accept runs.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS32;

import java.util.function.IntConsumer;

/**
 * Combination task
 *
 */
public final class DownSampleI16OrConvertS32Task implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final GrayI grayImage;

    public DownSampleI16OrConvertS32Task(ImageBase baseImage, GrayI grayImage, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.grayImage = grayImage;
    }

    @Override
    public final void accept(int layerIndex) {
        switch (mode) {
            // Mode 0 needs a GrayI16 base and a GrayS16 gray image.
            case 0 -> ImplAverageDownSample2_MT.d(
                    (GrayI16)baseImage, (GrayS16)grayImage, layerIndex);
            // Mode 1 needs an InterleavedS32 base and a GrayS32 gray image.
            case 1 -> ConvertInterleavedToSingle_MT.p(
                    (InterleavedS32)baseImage, (GrayS32)grayImage, layerIndex);
            // Any other mode needs a GrayF32 base and a GrayS32 gray image.
            default -> ImplConvertImage_MT.k2(
                    (GrayF32)baseImage, (GrayS32)grayImage, layerIndex);
        }

    }
}
