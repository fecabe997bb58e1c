/*
 * Picks by mode between a GrayI8-to-GrayU8 call and a call on two interleaved images, passing the
 * images, the offset and the accept index. The images are stored as ImageBase and cast in accept,
 * so types that do not match the mode fail only when it runs.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedS8;

import java.util.function.IntConsumer;

/**
 * Combination task
 *
 */
public final class DownSampleS8OrInterleavedTask implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageBase targetImage;
    public final int offset;

    public DownSampleS8OrInterleavedTask(ImageBase baseImage, ImageBase targetImage, int offset, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.targetImage = targetImage;
        this.offset = offset;
    }

    @Override
    public final void accept(int layerIndex) {
        // Mode 0 selects the first call; every other value selects the second.
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.p(
                    (GrayI8)baseImage, (GrayU8)targetImage, offset, layerIndex);
            // Here targetImage goes first as InterleavedF32 and baseImage second as InterleavedS8,
            // the reverse of the mode 0 order.
            default -> ImplConvertImage_MT.y1(
                    (InterleavedF32)targetImage, (InterleavedS8)baseImage, offset, layerIndex);
        }

    }
}
