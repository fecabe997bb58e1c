/*
 * Wraps two interleaved-image range conversions in one IntRangeConsumer, chosen by a mode fixed at
 * construction. Source and target are held as broad interleaved types and cast on each accept to
 * what the chosen branch expects.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.ImageInterleaved;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedI8;
import boofcv.struct.image.InterleavedInteger;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedS8;

public final class InterleavedF32OrS32ConvertTask implements IntRangeConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final InterleavedInteger target;
    public final ImageInterleaved source;

    /**
     * The target comes first here, then the source, then the mode.
     */
    public InterleavedF32OrS32ConvertTask(InterleavedInteger target, ImageInterleaved source, int mode)
    {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int a, int b)
    {
        switch (mode)
        {
            case 0:
                // Mode 0 converts with an InterleavedF32 source and an InterleavedI8 target.
                ImplConvertImage_MT.q0(
                    (InterleavedF32) source,
                    (InterleavedI8) target,
                    a,
                    b
                );
                break;

            default:
                // Every other mode passes the target first as InterleavedS32, then the source as
                // InterleavedS8.
                ImplConvertImage_MT.b2(
                    (InterleavedS32) target,
                    (InterleavedS8) source,
                    a,
                    b
                );
        }
    }
}
