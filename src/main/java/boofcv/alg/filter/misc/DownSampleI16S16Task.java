/*
 * Stores the scale, offset, row bounds and two images, and forwards them with each accept index to
 * ImplAverageDownSampleN_MT.n.
 */
package boofcv.alg.filter.misc;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class DownSampleI16S16Task implements IntConsumer
{
    public final int scale;
    public final GrayI16 input;
    public final int offset;
    public final GrayS16 output;
    public final int startY;
    public final int endY;

    /**
     * Parameters come in a different order from the call, which passes scale, input, offset,
     * output, startY, endY; startY and endY are forwarded unchanged.
     */
    public DownSampleI16S16Task(int scale, int offset, int startY, int endY,
                                GrayI16 input, GrayS16 output)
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
        ImplAverageDownSampleN_MT.n(
                scale, input, offset, output,
                startY, endY, layerIndex);
    }
}
