/*
 * Holds four bounds, a band count, a float array, a byte array and a float as an IntConsumer; each
 * accept(index) call forwards them with the index to ImplPixelMath_MT.W.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class FloatByteApplyTask implements IntConsumer {
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final float[] weights;
    public final byte[] output;
    public final float scale;

    /**
     * scale comes first and weights last in this list, but accept passes weights, then scale, then
     * output, so constructor order and call order differ.
     */
    public FloatByteApplyTask(float scale, int startX, int startY, int endX, int endY, int bands, byte[] output,float[] weights) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.weights = weights;
        this.output = output;
        this.scale = scale;
    }

    @Override
    public final void accept(int index) {
        var output = this.output;

        var scale = this.scale;
        ImplPixelMath_MT.W(startX, startY, endX, endY, bands, weights, scale, output, index);
    }
}
