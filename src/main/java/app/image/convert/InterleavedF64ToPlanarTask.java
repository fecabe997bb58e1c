/*
 * Bundles an InterleavedF64, a Planar, a GrayF64 and two band numbers, so each index that a
 * per-index caller supplies is forwarded, together with all five, to ImplConvertImage_MT.K1.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.InterleavedF64;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedF64ToPlanarTask implements IntConsumer
{
    public final InterleavedF64 interleaved;
    public final int bandOffset;
    public final Planar planar;
    public final GrayF64 gray;
    public final int bandCount;

    /**
     * The two leading ints are easy to swap without a compile error.
     */
    public InterleavedF64ToPlanarTask(
        int bandOffset,
        int bandCount,
        GrayF64 gray,
        InterleavedF64 interleaved,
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
        // The arguments follow a different order from the constructor, with the index last.
        ImplConvertImage_MT.K1(
            interleaved,
            bandOffset,
            planar,
            gray,
            bandCount,
            index
        );
    }
}
