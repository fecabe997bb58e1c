/*
 * Pairs a GrayF32 source with a GrayS32 target so that a range-based caller can hand each pair of
 * bounds to ImplConvertImage_MT.I0.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS32;

public final class GrayF32ToS32RangeTask implements IntRangeConsumer
{
    public final GrayS32 target;
    public final GrayF32 source;

    public GrayF32ToS32RangeTask(GrayS32 target, GrayF32 source)
    {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int rowA, int rowB)
    {
        // Source goes before target, and both bounds pass through unchecked and in order.
        ImplConvertImage_MT.I0(
            source,
            target,
            rowA,
            rowB
        );
    }
}
