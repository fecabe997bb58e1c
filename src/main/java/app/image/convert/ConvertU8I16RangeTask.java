/*
 * Wraps a GrayU8 source and a GrayI16 target so that a parallel loop can hand a row range to C1,
 * which takes the target before the source.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

public final class ConvertU8I16RangeTask implements IntRangeConsumer {
    public final GrayU8 source;
    public final GrayI16 target;

    public ConvertU8I16RangeTask(GrayU8 source, GrayI16 target) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int row0, int row1) {
        ImplConvertImage_MT.C1  (target, source, row0, row1);
    }
}
