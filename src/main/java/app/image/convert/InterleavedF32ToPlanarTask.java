/*
 * Bundles an InterleavedF32, a Planar, a GrayU8 and two band numbers so that a per-index caller
 * can forward each index, together with all five, to ImplConvertImage_MT.t1.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedF32ToPlanarTask implements IntConsumer
{
    public final InterleavedF32 interleaved;
    public final int bandOffset;
    public final Planar planar;
    public final GrayU8 gray;
    public final int bandCount;

    /**
     * bandOffset and bandCount are both int and sit next to each other, so swapping them still
     * compiles.
     */
    public InterleavedF32ToPlanarTask(
        int bandOffset,
        int bandCount,
        GrayU8 gray,
        InterleavedF32 interleaved,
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
        // The argument order differs from the constructor's, and the index goes last.
        ImplConvertImage_MT.t1(
            interleaved,
            bandOffset,
            planar,
            gray,
            bandCount,
            index
        );
    }
}
