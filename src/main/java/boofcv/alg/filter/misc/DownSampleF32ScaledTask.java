/*
 * Holds the arguments for one ImplAverageDownSampleN_MT.g call and makes it from each accept,
 * adding the given index as the last argument.
 */
package boofcv.alg.filter.misc;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class DownSampleF32ScaledTask implements IntConsumer
{
    public final int scale;
    public final int offsetX;
    public final int offsetY;
    public final GrayF32 input;
    public final GrayF32 output;
    public final float factor;

    /**
     * The parameter order here differs from the call order in accept: offsetY comes last here, but
     * the call passes it right after offsetX, ahead of input, output and factor.
     */
    public DownSampleF32ScaledTask(int scale, GrayF32 input, int offsetX, GrayF32 output, float factor, int offsetY)
    {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.input = input;
        this.output = output;
        this.factor = factor;
    }

    @Override
    public final void accept(int layerIndex) {
        ImplAverageDownSampleN_MT.g(
                scale, offsetX, offsetY,
                input, output, factor, layerIndex);
    }
}
