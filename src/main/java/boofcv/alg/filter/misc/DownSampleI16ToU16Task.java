/*
 * Stores the scale, offset, row bounds and a GrayI16 and GrayU16 pair, and forwards them with each
 * accept index to ImplAverageDownSampleN_MT.d.
 */
package boofcv.alg.filter.misc;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class DownSampleI16ToU16Task implements IntConsumer
{
    public final int scale;
    public final GrayI16 input;
    public final int offset;
    public final GrayU16 output;
    public final int startY;
    public final int endY;

    /**
     * Parameters come in a different order from the call, which passes scale, input, offset,
     * output, startY, endY; startY and endY are forwarded unchanged.
     */
    public DownSampleI16ToU16Task(int scale, int offset, int startY, int endY,
                                  GrayI16 input, GrayU16 output)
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
        ImplAverageDownSampleN_MT.d(
                scale, input, offset, output,
                startY, endY, layerIndex);
    }
}
