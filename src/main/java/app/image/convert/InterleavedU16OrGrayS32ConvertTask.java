/*
 * Runs one of two per-index conversions chosen by a mode fixed at construction. The source is
 * stored as ImageBase and the target as GrayI, and both are cast on every call to the types the
 * chosen branch expects.
 */
package app.image.convert;

import boofcv.core.image.impl.ConvertInterleavedToSingle_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedU16;

import java.util.function.IntConsumer;

public final class InterleavedU16OrGrayS32ConvertTask implements IntConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final ImageBase source;
    public final GrayI target;

    public InterleavedU16OrGrayS32ConvertTask(ImageBase source, GrayI target, int mode)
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
                // Mode 0 expects an InterleavedU16 source and a GrayU16 target.
                ConvertInterleavedToSingle_MT.m
                (   (InterleavedU16) source,
                    (GrayU16) target,
                    index
                );
                break;

            default:
                // Any other mode, for example 1, passes the target first as GrayS32, then the
                // source as GrayU8.
                ImplConvertImage_MT.z1
                (   (GrayS32) target,
                    (GrayU8) source,
                    index
                );
        }
    }
}
