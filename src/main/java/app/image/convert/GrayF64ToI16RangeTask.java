/*
 * Pairs a GrayF64 source with a GrayI16 target and forwards each range it receives to
 * ImplConvertImage_MT.h.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayI16;

public final class GrayF64ToI16RangeTask implements IntRangeConsumer
{
    public final GrayI16 target;
    public final GrayF64 source;

    /**
     * Takes source first, the opposite of the field order; the distinct types keep a swap from
     * compiling.
     */
    public GrayF64ToI16RangeTask(GrayF64 source, GrayI16 target)
    {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int rowA, int rowB)
    {
        // Target goes first in this call.
        ImplConvertImage_MT.h
        (
            target,
            source,
            rowA,
            rowB
        );
    }
}
