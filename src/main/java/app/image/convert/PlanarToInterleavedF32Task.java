/*
 * Bundles a Planar, an InterleavedF32, a GrayF32 and two band numbers, and forwards each index
 * from a per-index caller, together with all five, to ImplConvertImage_MT.E.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class PlanarToInterleavedF32Task implements IntConsumer
{
    public final Planar planar;
    public final InterleavedF32 interleaved;
    public final int bandOffset;
    public final GrayF32 gray;
    public final int bandCount;

    /**
     * The two leading ints are adjacent, so swapping bandOffset and bandCount compiles without
     * complaint.
     */
    public PlanarToInterleavedF32Task(
        int bandOffset,
        int bandCount,
        GrayF32 gray,
        InterleavedF32 interleaved,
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
        // The interleaved image goes first here, in an order unlike the constructor's, with the
        // index last.
        ImplConvertImage_MT.E(
            interleaved,
            bandOffset,
            planar,
            gray,
            bandCount,
            index
        );
    }
}
