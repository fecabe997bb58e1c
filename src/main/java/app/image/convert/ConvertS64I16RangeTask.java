/*
 * Wraps a GrayS64 source and a GrayI16 target so that a parallel loop can hand a range of rows to
 * W, which takes the target first.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS64;

public final class ConvertS64I16RangeTask  implements IntRangeConsumer {
    public final GrayS64 source;
    public final GrayI16 target;

    public ConvertS64I16RangeTask(GrayS64 source, GrayI16 target) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int row0, int row1) {
        ImplConvertImage_MT.W  (target, source, row0, row1);
    }

}
