/*
 * Per-row task that fills a GrayF64 target from a source whose concrete type depends on mode. A
 * parallel loop handles one row per call.
 */
package app.image.convert;

import boofcv.alg.color.impl.ImplColorRgb_MT;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.InterleavedF64;

import java.util.function.IntConsumer;

public final class ConvertF64Task implements IntConsumer {
    public final ImageBase source;
    public final GrayF64   target;
    public final int       mode;

    public ConvertF64Task(ImageBase source, GrayF64 target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void accept(int row) {
        // Mode 0 needs a GrayS64 source. Any other mode, for example 1 or 3, needs an
        // InterleavedF64 source and goes to ImplColorRgb_MT.b instead. A source of the wrong type
        // throws ClassCastException.
        switch (mode) {
            case 0:
                ImplConvertImage_MT.N1 (target, (GrayS64)source, row);
                break;
            default:
                ImplColorRgb_MT.b  ((InterleavedF64)source, target, row);
                break;
        }
    }
}
