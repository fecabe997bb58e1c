/*
 * Chooses by mode between a GrayF64-to-GrayF64 call and an InterleavedS8-to-GrayS8 call, each
 * given both stored images and the accept index. The casts happen in accept, so images that do not
 * match the mode fail only there.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.InterleavedS8;

import java.util.function.IntConsumer;

/**
 * Combined for handling down sampling or interleaved conversion
 */
public final class DownSampleF64OrInterleavedS8Task implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageGray grayImage;

    public DownSampleF64OrInterleavedS8Task(ImageBase baseImage, ImageGray grayImage, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.grayImage = grayImage;
    }

    @Override
    public final void accept(int layerIndex) {
        // Mode 0 selects the first call; any other value selects the second.
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.u(
                    (GrayF64)baseImage, (GrayF64)grayImage, layerIndex);
            default -> ConvertInterleavedToSingle_MT.u(
                    (InterleavedS8)baseImage, (GrayS8)grayImage, layerIndex);
        }

    }
}
