/*
 * Pairs a GrayU16 source with a GrayI8 target and forwards each received range to
 * ImplConvertImage_MT.S0.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU16;

public final class GrayU16ToI8RangeTask implements IntRangeConsumer
{
    public final GrayI8 target;
    public final GrayU16 source;

    /**
     * The constructor takes the source first, but the call below passes the target first.
     */
    public GrayU16ToI8RangeTask(GrayU16 source, GrayI8 target)
    {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int rowA, int rowB)
    {
        ImplConvertImage_MT.S0(
            target,
            source,
            rowA,
            rowB
        );
    }
}
