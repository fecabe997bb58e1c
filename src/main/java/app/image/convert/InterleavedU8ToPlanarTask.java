/*
 * Bundles an InterleavedU8, a Planar, a GrayU8 and two band numbers, and forwards each index it
 * receives, together with all five, to ImplConvertImage_MT.c.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.InterleavedU8;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedU8ToPlanarTask implements IntConsumer
{
    public final Planar planar;
    public final InterleavedU8 interleaved;
    public final int bandOffset;
    public final GrayU8 gray;
    public final int bandCount;

    /**
     * bandOffset and bandCount are adjacent ints, so passing them the wrong way round still
     * compiles.
     */
    public InterleavedU8ToPlanarTask(
        int bandOffset,
        int bandCount,
        GrayU8 gray,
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
        // The call order differs from the constructor's, and the index goes last.
        ImplConvertImage_MT.c(
            interleaved,
            bandOffset,
            planar,
            gray,
            bandCount,
            index
        );
    }
}
