/*
 * Stores the scale, offset, row bounds and a GrayI8 and GrayU8 pair, and forwards them with each
 * accept index to ImplAverageDownSampleN_MT.o.
 */
package boofcv.alg.filter.misc;

import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class DownSampleI8U8Task implements IntConsumer
{
    public final int scale;
    public final GrayI8 input;
    public final int offset;
    public final GrayU8 output;
    public final int startY;
    public final int endY;

    /**
     * Parameters come in a different order from the call, which passes scale, input, offset,
     * output, startY, endY.
     */
    public DownSampleI8U8Task(int scale, int offset, int startY, int endY,
                              GrayI8 input, GrayU8 output)
    {
        this.scale = scale;
        this.input = input;
        this.offset = offset;
        this.output = output;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final void accept(int layerIndex) {
        ImplAverageDownSampleN_MT.o(
                scale, input, offset, output,
                startY, endY, layerIndex);
    }
}
