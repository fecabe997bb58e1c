/*
 * Holds four bounds, a band count, a float array, a float and a long array as an IntConsumer; each
 * accept(index) call forwards them with the index to ImplPixelMath_MT.P1.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class FloatLongApplyTask implements IntConsumer {
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final float[] input;
    public final float scale;
    public final long[] output;

    /**
     * scale comes first here, but accept passes it between input and output, so this order and the
     * call order differ.
     */
    public FloatLongApplyTask( float scale, int startX, int startY, int endX, int endY, int bands, float[] input, long[] output) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.input = input;
        this.scale = scale;
        this.output = output;
    }

    @Override
    public final void accept(int index) {
        var output = this.output;
        var scale = this.scale;
        ImplPixelMath_MT.P1(startX, startY, endX, endY, bands, input,scale,output,index);
    }
}
