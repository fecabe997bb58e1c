/*
 * Runs one of two per-index conversions picked by a mode fixed at construction, and both also take
 * a stored offset. The target is held as InterleavedInteger and the source as ImageBase, and each
 * is cast on every call to the chosen branch's types.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF64;
import boofcv.struct.image.InterleavedInteger;
import boofcv.struct.image.InterleavedS8;
import boofcv.struct.image.InterleavedU16;

import java.util.function.IntConsumer;

public final class InterleavedS8OrF64ConvertTask implements IntConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final InterleavedInteger target;
    public final ImageBase source;
    public final int offset;

    /**
     * offset and mode are adjacent ints, so swapping them compiles and changes which branch runs.
     */
    public InterleavedS8OrF64ConvertTask(InterleavedInteger target, ImageBase source, int offset, int mode)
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
                // Mode 0 passes the target first, as InterleavedS8, then the source as GrayS8.
                ConvertInterleavedToSingle_MT.n
                (   (InterleavedS8) target,
                    (GrayS8) source,
                    offset,
                    index
                );
                break;

            default:
                // Every other mode needs an InterleavedF64 source and an InterleavedU16 target.
                ImplConvertImage_MT.e0
                (   (InterleavedF64) source,
                    (InterleavedU16) target,
                    offset,
                    index
                );
        }
    }
}
