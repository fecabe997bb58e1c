/*
 * Per-row task holding a GrayF64 source and a GrayS16 target. Each accept(y) passes them to
 * ImplConvertImage_MT.j with the target first.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvertS16F64Task implements IntConsumer {
    public final GrayF64 source;
    public final GrayS16 target;

    public ConvertS16F64Task(GrayF64 source, GrayS16 target) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int y) {
        ImplConvertImage_MT.j (target, source, y);
    }
}
