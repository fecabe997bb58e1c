/*
 * Holds five integers and two double arrays as an IntConsumer; each accept(index) call forwards
 * all of them, in field order, plus the index to ImplPixelMath_MT.o1.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class DoubleArrayApplyTask implements IntConsumer {
    public final int bandStart;
    public final int xStart;
    public final int bands;
    public final int offset;
    public final int count;
    public final double[] input;
    public final double[] output;

    /**
     * The input array comes between bands and offset here, but the call in accept passes it after
     * count.
     */
    public DoubleArrayApplyTask(int bandStart, int xStart, int bands, double[] input, int offset, int count, double[] output) {
        this.bandStart = bandStart;
        this.xStart = xStart;
        this.bands = bands;
        this.offset = offset;
        this.count = count;
        this.input = input;
        this.output = output;
    }

    @Override
    public final void accept(int index) {
        var input = this.input;
        var output = this.output;
        ImplPixelMath_MT.o1(bandStart, xStart, bands, offset, count, input, output, index);
    }
}
