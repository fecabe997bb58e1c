/*
 * Wraps two range conversions in one IntRangeConsumer, with the mode fixed at construction
 * deciding which one runs. Both images are typed as ImageBase and cast on each call, so they must
 * match the selected branch or accept throws ClassCastException.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedS8;

public final class GrayS32OrInterleavedF32ConvertTask implements IntRangeConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final ImageBase source;
    public final ImageBase target;

    public GrayS32OrInterleavedF32ConvertTask(ImageBase source, ImageBase target, int mode)
    {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(
        int rowA,
        int rowB
    )
    {
        switch (mode)
        {
            case 0:
                // Mode 0 expects a GrayS32 source and a GrayS64 target.
                ImplConvertImage_MT.E0(
                    (GrayS32) source,
                    (GrayS64) target,
                    rowA,
                    rowB
                );
                break;

            default:
                // Any mode except 0, for instance 2, runs this with an InterleavedF32 source and
                // an InterleavedS8 target.
                ImplConvertImage_MT.o0(
                    (InterleavedF32) source,
                    (InterleavedS8) target,
                    rowA,
                    rowB
                );
        }
    }
}
