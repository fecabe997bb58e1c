/*
 * Runs one of two per-index conversions picked by a mode fixed at construction. The source is held
 * as ImageBase and the target as GrayI, and both are cast on each call to the chosen branch's
 * types, so a mismatch throws ClassCastException.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedS8;

import java.util.function.IntConsumer;

public final class InterleavedS8OrGrayS32ConvertTask implements IntConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final ImageBase source;
    public final GrayI target;

    public InterleavedS8OrGrayS32ConvertTask(ImageBase source, GrayI target, int mode)
    {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int index)
    {
        switch (mode)
        {
            case 0:
                // Mode 0 takes an InterleavedS8 source and a GrayS8 target.
                ConvertInterleavedToSingle_MT.t
                (
                    (InterleavedS8) source,
                    (GrayS8) target,
                    index
                );
                break;

            default:
                // Any non-zero mode passes the target first as GrayS32, then the source as
                // GrayS64.
                ImplConvertImage_MT.v
                (
                    (GrayS32) target,
                    (GrayS64) source,
                    index
                );
        }
    }
}
