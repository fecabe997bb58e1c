/*
 * Runs one of two per-index interleaved conversions picked by a mode fixed at construction, and
 * both branches also receive a stored offset. Source and target are held as broad interleaved
 * types and cast on each call.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.ImageInterleaved;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedF64;
import boofcv.struct.image.InterleavedInteger;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedS8;

import java.util.function.IntConsumer;

public final class InterleavedF64OrF32ConvertTask implements IntConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final InterleavedInteger target;
    public final ImageInterleaved source;
    public final int offset;

    /**
     * offset and mode are adjacent ints, so a call like (t, s, 0, 3) compiles just as (t, s, 3, 0)
     * would, and the swap silently changes both values.
     */
    public InterleavedF64OrF32ConvertTask(InterleavedInteger target, ImageInterleaved source, int offset, int mode)
    {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final void accept(int index)
    {
        switch (mode)
        {
            case 0:
                // Mode 0 expects an InterleavedF64 source and an InterleavedS8 target.
                ImplConvertImage_MT.m2
                (   (InterleavedF64) source,
                    (InterleavedS8) target,
                    offset,
                    index
                );
                break;

            default:
                // Any other mode expects an InterleavedF32 source and an InterleavedS32 target.
                ImplConvertImage_MT.g2
                (
                    (InterleavedF32) source,
                    (InterleavedS32) target,
                    offset,
                    index
                );
        }
    }
}
