/*
 * Chooses between two routines by mode and calls it with both images, the offset and the index
 * given to accept. The images are cast to GrayF32 pairs for mode 0 and to InterleavedS32 and
 * GrayS32 for every other mode.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.InterleavedS32;

import java.util.function.IntConsumer;

/**
 * Combination task
 *
 */
public final class DownSampleF32OrConvertS32Task implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageGray grayImage;
    public final int offset;

    public DownSampleF32OrConvertS32Task(ImageBase baseImage, ImageGray grayImage, int offset, int mode) {
        this.mode = mode;
        this.baseImage = baseImage;
        this.grayImage = grayImage;
        this.offset = offset;
    }

    @Override
    public final void accept(int layerIndex) {
        // Mode 0 is the only value that picks the first call; 1, 5 or -3 all fall to the default.
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.g(
                    (GrayF32)baseImage, (GrayF32)grayImage, offset, layerIndex);
            default -> ConvertInterleavedToSingle_MT.k(
                    (InterleavedS32)baseImage, (GrayS32)grayImage, offset, layerIndex);
        }

    }
}
