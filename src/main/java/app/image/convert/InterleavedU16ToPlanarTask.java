/*
 * Bundles an InterleavedU16, a Planar, a GrayU16 and two band numbers, and forwards each index
 * from a per-index caller, together with all five, to ImplConvertImage_MT.y0.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.InterleavedU16;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedU16ToPlanarTask implements IntConsumer
{
    public final InterleavedU16 interleaved;
    public final int bandOffset;
    public final Planar planar;
    public final GrayU16 gray;
    public final int bandCount;

    /**
     * The two ints come first and sit side by side, so swapping them still compiles.
     */
    public InterleavedU16ToPlanarTask(
        int bandOffset,
        int bandCount,
        GrayU16 gray,
        InterleavedU16 interleaved,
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
        // The call order differs from the constructor's, and the index goes last.
        ImplConvertImage_MT.y0(
            interleaved,
            bandOffset,
            planar,
            gray,
            bandCount,
            index
        );
    }
}
