/*
 * Bundles an InterleavedS64, a Planar, a GrayS64 and two band numbers, and forwards each index
 * from a per-index caller, together with all five, to ImplConvertImage_MT.L1.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.InterleavedS64;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedS64ToPlanarTask implements IntConsumer
{
    public final InterleavedS64 interleaved;
    public final int bandOffset;
    public final Planar planar;
    public final GrayS64 gray;
    public final int bandCount;

    /**
     * bandOffset and bandCount are adjacent ints, so swapping them compiles without warning.
     */
    public InterleavedS64ToPlanarTask(
        int bandOffset,
        int bandCount,
        GrayS64 gray,
        InterleavedS64 interleaved,
        Planar planar)
    {
        this.interleaved = interleaved;
        this.bandOffset = bandOffset;
        this.planar = planar;
        this.gray = gray;
        this.bandCount = bandCount;
    }

    @Override
    public final void accept(int index)
    {
        // The call order differs from the constructor's, and the index comes last.
        ImplConvertImage_MT.L1(
            interleaved,
            bandOffset,
            planar,
            gray,
            bandCount,
            index
        );
    }
}
