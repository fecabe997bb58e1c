/*
 * Runs one of two range conversions behind a single IntRangeConsumer, picked by a mode fixed at
 * construction. Both images are held as ImageBase and cast on every accept, so their runtime types
 * must match the chosen branch.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedU16;

public final class GrayI16OrInterleavedS32ConvertTask implements IntRangeConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final ImageBase source;
    public final ImageBase target;

    public GrayI16OrInterleavedS32ConvertTask(ImageBase source, ImageBase target, int mode)
    {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int rowA, int rowB)
    {
        switch (mode)
        {
            // Mode 0 needs a GrayI16 source and a GrayS8 target.
            case 0:
                ImplConvertImage_MT.P1(
                    (GrayI16) source,
                    (GrayS8) target,
                    rowA,
                    rowB
                );
                break;

            // Any other mode, such as 1 or -1, lands here and needs an InterleavedS32 source and
            // an InterleavedU16 target; a mismatch throws ClassCastException.
            default:
                ImplConvertImage_MT.N(
                    (InterleavedS32) source,
                    (InterleavedU16) target,
                    rowA,
                    rowB
                );
        }
    }
}
