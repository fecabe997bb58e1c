/*
 * Runs one of two per-index conversions chosen by a mode fixed at construction, and each also
 * receives a stored offset. The target is an InterleavedI16 and the source a plain ImageBase, and
 * both are cast on each call to the chosen branch's types.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedI16;
import boofcv.struct.image.InterleavedS16;
import boofcv.struct.image.InterleavedU16;

import java.util.function.IntConsumer;

public final class InterleavedS16OrU16ConvertTask implements IntConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final InterleavedI16 target;
    public final ImageBase source;
    public final int offset;

    /**
     * The constructor takes the target, the source, then two adjacent ints, so swapping offset and
     * mode still compiles.
     */
    public InterleavedS16OrU16ConvertTask(InterleavedI16 target, ImageBase source, int offset, int mode)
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
                // Mode 0 passes the target first, as InterleavedS16, with the source as GrayS16.
                ConvertInterleavedToSingle_MT.b
                (   (InterleavedS16) target,
                    (GrayS16) source,
                    offset,
                    index
                );
                break;

            default:
                // Every non-zero mode passes the source first, as InterleavedF32, and the target
                // as InterleavedU16.
                ImplConvertImage_MT.a
                (   (InterleavedF32) source,
                    (InterleavedU16) target,
                    offset,
                    index
                );
        }
    }
}
