/*
 * Wraps two range conversions in one IntRangeConsumer; the integer mode set in the constructor
 * picks which one runs. Images are stored as ImageBase and cast on each call to the chosen
 * branch's types.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedS64;

public final class GrayS32OrInterleavedS32ConvertTask implements IntRangeConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final ImageBase source;
    public final ImageBase target;

    public GrayS32OrInterleavedS32ConvertTask(ImageBase source, ImageBase target, int mode)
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
                // Mode 0 expects a GrayS32 source and a GrayU8 target, with the source passed
                // first.
                ImplConvertImage_MT.l(
                    (GrayS32) source,
                    (GrayU8) target,
                    rowA,
                    rowB
                );
                break;

            default:
                // Every non-zero mode runs this, and here the target is passed first as
                // InterleavedS32, followed by the source as InterleavedS64.
                ImplConvertImage_MT.o(
                    (InterleavedS32) target,
                    (InterleavedS64) source,
                    rowA,
                    rowB
                );
        }
    }
}
