/*
 * Chooses by mode between a GrayS32-to-GrayS32 call and an InterleavedS32-to-InterleavedS64 call,
 * each given both images, the offset and the accept index. The images are stored as ImageBase and
 * cast in accept, so types that do not fit the mode fail only there.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedS64;

import java.util.function.IntConsumer;

/**
 * Combined for handling down sampling or interleaved conversion
 */
public final class DownSampleS32ConvertTask implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageBase targetImage;
    public final int offset;

    public DownSampleS32ConvertTask(ImageBase baseImage, ImageBase targetImage, int offset, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.targetImage = targetImage;
        this.offset = offset;
    }

    @Override
    public final void accept(int layerIndex) {
        // Only mode 0 takes the first call; any other value, such as 1 or 7, takes the second.
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.a(
                    (GrayS32)baseImage, (GrayS32)targetImage, offset, layerIndex);
            default -> ImplConvertImage_MT.O1(
                    (InterleavedS32)baseImage, (InterleavedS64)targetImage, offset, layerIndex);
        }
    }
}
