/*
 * Stores the scale, offset, images and factor, and passes them with each accept index to
 * ImplAverageDownSampleN_MT.f.
 */
package boofcv.alg.filter.misc;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class DownSampleF32Task implements IntConsumer
{
    public final int scale;
    public final GrayF32 input;
    public final int offset;
    public final GrayF32 output;
    public final float factor;

    /**
     * factor comes first here but is passed after output in accept, so argument positions do not
     * line up between the two.
     */
    public DownSampleF32Task(float factor, int scale, int offset, GrayF32 input, GrayF32 output)
    {
        this.scale = scale;
        this.input = input;
        this.offset = offset;
        this.output = output;
        this.factor = factor;
    }

    @Override
    public final void accept(int layerIndex) {
        ImplAverageDownSampleN_MT.f(
                scale, input, offset, output, factor, layerIndex);
    }
}
