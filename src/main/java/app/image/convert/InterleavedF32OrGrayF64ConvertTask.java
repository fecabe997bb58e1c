/*
 * Runs one of two per-index conversions chosen by a mode set at construction: mode 0 goes through
 * ConvertInterleavedToSingle_MT and any other value through ImplConvertImage_MT. The fields use
 * broad base types and are cast on each call to the branch's types.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageGray;
import boofcv.struct.image.InterleavedF32;

import java.util.function.IntConsumer;

public final class InterleavedF32OrGrayF64ConvertTask implements IntConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final ImageBase source;
    public final ImageGray target;

    public InterleavedF32OrGrayF64ConvertTask(ImageBase source, ImageGray target, int mode)
    {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int index)
    {
        switch (mode)
        {
            case 0:
                // Mode 0 needs an InterleavedF32 source and a GrayF32 target.
                ConvertInterleavedToSingle_MT.f
                (
                    (InterleavedF32) source,
                    (GrayF32) target,
                    index
                );
                break;

            default:
                // Any non-zero mode, for example 1, needs a GrayF64 source and a GrayS32 target.
                ImplConvertImage_MT.r2
                (
                    (GrayF64) source,
                    (GrayS32) target,
                    index
                );
        }
    }
}
