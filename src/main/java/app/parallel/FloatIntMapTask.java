/*
 * Holds four bounds, a band count, a float array, an int array and a float as an IntConsumer; each
 * accept(index) call forwards them with the index to ImplPixelMath_MT.c.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class FloatIntMapTask implements IntConsumer {
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final float[] input;
    public final int[] output;
    public final float scale;

    /**
     * scale comes first here, but accept passes it between input and output, so callers must
     * follow this parameter list.
     */
    public FloatIntMapTask(float scale, int startX, int startY, int endX, int endY, int bands, float[] input, int[] output) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.input = input;
        this.output = output;
        this.scale = scale;
    }

    @Override
    public final void accept(int index) {
        var output = this.output;
        var scale = this.scale;
        ImplPixelMath_MT.c(startX, startY, endX, endY, bands, input, scale, output, index);
    }
}
