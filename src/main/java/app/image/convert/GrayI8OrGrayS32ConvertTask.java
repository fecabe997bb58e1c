/*
 * Runs one of two per-index conversions, chosen by a mode fixed at construction, for callers that
 * supply single int indices. Source and target are cast on each call to the types of the chosen
 * branch.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class GrayI8OrGrayS32ConvertTask implements IntConsumer
{
    // Selects which of the two conversions accept runs
    public final int mode;
    public final GrayI target;
    public final ImageGray source;

    public GrayI8OrGrayS32ConvertTask(int mode, GrayI target, ImageGray source)
    {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int index)
    {
        switch (mode)
        {
            case 0:
                // In mode 0 the source is a GrayI8 and the target a GrayS8, with the source passed
                // first.
                ImplConvertImage_MT.G(
                    (GrayI8) source,
                    (GrayS8) target,
                    index
                );
                break;

            default:
                // Every non-zero mode ends here, passing the target first as GrayS32 and the
                // source second as GrayS64.
                ImplConvertImage_MT.m0
                (   (GrayS32) target,
                    (GrayS64) source,
                    index
                );
        }
    }
}
