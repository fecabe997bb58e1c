/*
 * Keeps a factor and two images and hands them, with the accept index, to
 * ImplAverageDownSample_MT.b.
 */
package boofcv.alg.filter.misc;

import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class DownSampleF32U16Task implements IntConsumer
{
    public final GrayF32 output;
    public final float factor;
    public final GrayU16 input;

    /**
     * Order differs from the call: accept passes output, factor, input.
     */
    public DownSampleF32U16Task(float factor, GrayU16 input, GrayF32 output)
    {
        this.output = output;
        this.factor = factor;
        this.input = input;
    }

    @Override
    public final void accept(int layerIndex) {
        ImplAverageDownSample_MT.b(output, factor, input, layerIndex);
    }
}
