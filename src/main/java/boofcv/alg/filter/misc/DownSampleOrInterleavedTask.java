/*
 * Chooses by mode between a GrayI16-to-GrayU16 call and an InterleavedF32-to-GrayF32 call, passing
 * both images, rowOffset and the accept index. The images are stored under their general types and
 * cast in accept, so a mismatch shows up only when accept runs.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.InterleavedF32;

import java.util.function.IntConsumer;

/**
 * Combination task
 *
 */
public final class DownSampleOrInterleavedTask implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageGray grayImage;
    /**
     * Passed unchanged to whichever routine mode selects.
     */
    public final int rowOffset;

    public DownSampleOrInterleavedTask(ImageBase baseImage, ImageGray grayImage, int rowOffset, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.grayImage = grayImage;
        this.rowOffset = rowOffset;
    }

    @Override
    public final void accept(int layerIndex) {
        // Mode 0 picks the first call; every other value picks the second.
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.j(
                    (GrayI16)baseImage, (GrayU16)grayImage, rowOffset, layerIndex);
            default -> ConvertInterleavedToSingle_MT.a(
                    (InterleavedF32)baseImage, (GrayF32)grayImage, rowOffset, layerIndex);
        }

    }
}
