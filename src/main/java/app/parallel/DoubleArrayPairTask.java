/*
 * Holds five integers and two double arrays as an IntConsumer; each accept(index) call forwards
 * them, in field order, with the index to ImplPixelMath_MT.l2.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class DoubleArrayPairTask implements IntConsumer {
    public final int startX;
    public final int startY;
    public final int bands;
    public final int endX;
    public final int endY;
    public final double[] input;
    public final double[] output;

    /**
     * The input array comes between bands and endX in this list, while accept passes it after
     * endY.
     */
    public DoubleArrayPairTask(int startX, int startY, int bands, double[] input, int endX, int endY, double[] output) {
        this.startX = startX;
        this.startY = startY;
        this.bands = bands;
        this.endX = endX;
        this.endY = endY;
        this.input = input;
        this.output = output;
    }

    @Override
    public final void accept(int index) {
        var input = this.input;
        var output = this.output;
        ImplPixelMath_MT.l2(startX, startY, bands, endX, endY, input, output, index);
    }
}
