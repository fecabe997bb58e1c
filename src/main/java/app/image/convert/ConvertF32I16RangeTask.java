/*
 * Wraps a GrayF32 source and a GrayI16 target so that a parallel row loop can convert one block of
 * rows per call.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayI16;

public final class ConvertF32I16RangeTask  implements IntRangeConsumer {
    public final GrayF32 source;
    public final GrayI16 target;

    public ConvertF32I16RangeTask(GrayF32 source, GrayI16 target) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int row0, int row1) {
        // The target is passed before the source here, the reverse of the constructor's order.
        ImplConvertImage_MT.s1  (target, source, row0, row1);
    }

}
