/*
 * Wraps ImplPixelMath_MT.B1 as an IntConsumer: each accept(index) call passes the GrayU16 input,
 * the GrayS32 image, the GrayU16 output, the threshold and the index.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class Int32ScaleTask implements IntConsumer {
    public final GrayU16 input;
    public final GrayU16 output;
    public final GrayS32 labels;
    public final int threshold;

    /**
     * threshold and the GrayS32 image come first here, but in the call the GrayS32 image sits
     * between input and output and threshold comes after them.
     */
    public Int32ScaleTask(int threshold, GrayS32 labels, GrayU16 input, GrayU16 output) {
        this.input = input;
        this.output = output;
        this.labels = labels;
        this.threshold = threshold;
    }

    @Override
    public final void accept(int index) {
        var labels = this.labels;
        var threshold = this.threshold;
        ImplPixelMath_MT.B1(input, labels, output, threshold, index);
    }
}
