/*
 * Picks one of three routines by mode and passes baseImage, targetImage, the offset and the accept
 * index. Both images are stored as ImageBase and cast in accept, so the types must suit the mode.
 * baseImage must be an InterleavedU16 for every mode except 0, which needs a GrayI16.
 */
package boofcv.alg.filter.misc;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedU16;

import java.util.function.IntConsumer;

/**
 * Combination task
 */
public final class DownSampleS16ConvertU16Task implements IntConsumer
{
    public final int mode;
    public final ImageBase baseImage;
    public final ImageBase targetImage;
    public final int offset;

    public DownSampleS16ConvertU16Task(ImageBase baseImage, ImageBase targetImage, int offset, int mode)
    {
        this.mode = mode;
        this.baseImage = baseImage;
        this.targetImage = targetImage;
        this.offset = offset;
    }

    @Override
    public final void accept(int layerIndex) {
        switch (mode) {
            // Mode 0 needs a GrayI16 base and a GrayS16 target.
            case 0 -> ImplAverageDownSample2_MT.n((GrayI16)baseImage, (GrayS16)targetImage, offset, layerIndex);
            // Mode 1 needs an InterleavedU16 base and a GrayU16 target.
            case 1 -> ConvertInterleavedToSingle_MT.o((InterleavedU16)baseImage, (GrayU16)targetImage, offset, layerIndex);
            // Any other mode passes targetImage first as InterleavedS32 and baseImage second as
            // InterleavedU16, the reverse of the two cases above.
            default -> ImplConvertImage_MT.H1((InterleavedS32)targetImage, (InterleavedU16)baseImage, offset, layerIndex);
        }

    }
}
