/*
 * Wraps one of two ImplPixelMath_MT routines as an IntConsumer over arrays stored as Object. mode,
 * given by the caller, picks the routine, and accept casts input and output to short[] or byte[]
 * to match before forwarding six ints, the input, offset, limit, output and the index.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class ObjectArrayMathTask implements IntConsumer {
    // 0 = short[] arrays, otherwise byte[] arrays
    public final int mode;
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final int step;
    public final Object input;
    public final int offset;
    public final int limit;
    public final Object output;

    /**
     * The caller must pair mode with array types: mode 0 needs short[] input and output, and any
     * other value needs byte[], or the casts in accept throw ClassCastException.
     */
    public ObjectArrayMathTask(int startX, int startY, int endX, int endY, int bands, int step, Object input, int offset, int limit, Object output, int mode) {

        this.mode = mode;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.step = step;
        this.input = input;
        this.offset = offset;
        this.limit = limit;
        this.output = output;
    }

    @Override
    public final void accept(int index) {
        switch (this.mode) {
            case 0: {
                var limit = this.limit;
                var output = (short[])this.output;
                // With mode 0, both input and output are cast to short[] and passed to
                // ImplPixelMath_MT.K0.
                ImplPixelMath_MT.K0(startX, startY, endX, endY, bands, step, (short[])input, offset, limit, output, index);
                break;
            }
            default: {
                // Any nonzero mode, for example 1 or -1, lands here and needs byte[] arrays.
                var output = (byte[])this.output;
                var limit = this.limit;

                ImplPixelMath_MT.g(startX, startY, endX, endY, bands, step, (byte[])input, offset, limit, output, index);
            }
        }
    }
}
