/*
 * Bundles an InterleavedU8, a Planar, a GrayF32 and two band numbers, and passes each index that a
 * per-index caller supplies, together with all five, to ImplConvertImage_MT.U0.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.InterleavedU8;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedU8ToPlanarF32Task implements IntConsumer
{
    public final Planar planar;
    public final InterleavedU8 interleaved;
    public final int bandOffset;
    public final GrayF32 gray;
    public final int bandCount;

    /**
     * bandOffset and bandCount are adjacent ints, so a swap compiles unnoticed.
     */
    public InterleavedU8ToPlanarF32Task(
        int bandOffset,
        int bandCount,
        GrayF32 gray,
        InterleavedU8 interleaved,
        Planar planar)
    {
        this.planar = planar;
        this.interleaved = interleaved;
        this.bandOffset = bandOffset;
        this.gray = gray;
        this.bandCount = bandCount;
    }

    @Override
    public final void accept(int index)
    {
        // The arguments are reordered from the constructor, with the index last.
        ImplConvertImage_MT.U0(
            interleaved,
            bandOffset,
            planar,
            gray,
            bandCount,
            index
        );
    }
}
