/*
 * Picks one of three image routines by the int mode fixed at construction and runs it from accept,
 * which passes the stored images, the offset and the given index along. The images are kept as
 * ImageBase and cast back inside accept, so a mode paired with the wrong image types throws
 * ClassCastException only when accept runs, not when the task is built.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF64;
import boofcv.struct.image.InterleavedI16;
import boofcv.struct.image.InterleavedU16;

import java.util.function.IntConsumer;

/**
 * Combination task
 *
 */
public final class ConvertF64SwitchTask implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageBase otherImage;
    public final int offset;

    public ConvertF64SwitchTask(ImageBase baseImage, ImageBase otherImage, int offset, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.otherImage = otherImage;
        this.offset = offset;
    }

    /**
     * Fixes mode at 1 and stores image as otherImage and output as baseImage, which is the order
     * case 1 casts and passes them in.
     */
    public ConvertF64SwitchTask( InterleavedF64 image, GrayF64 output, int tileX) {
        this.mode = 1;
        this.otherImage = image;
        this.baseImage = output;
        this.offset = tileX;
    }

    @Override
    public final void accept(int layerIndex) {
        // Only mode 0 or 1 picks a named case.
        switch (mode) {
            case 0 -> ImplAverageDownSample2_MT.o(
                    (GrayF64)baseImage, (GrayF64)otherImage, offset, layerIndex);
            case 1 -> ConvertInterleavedToSingle_MT.g(
                    (InterleavedF64)otherImage, (GrayF64)baseImage, offset, layerIndex);
            // Any other mode, for example 2 or -1, ends here; baseImage goes first as
            // InterleavedU16 and otherImage second as InterleavedI16, the reverse of the order
            // case 1 uses.
            default -> ImplConvertImage_MT.Q0(
                    (InterleavedU16)baseImage, (InterleavedI16)otherImage, offset, layerIndex);
        }

    }
}
