/*
 * Stores the arguments for ConvolveImageStandard_SB_MT.y: a 16-bit source and signed 16-bit
 * destination, an X range, a start row, a short and an int kernel and a buffer. Each accept call
 * forwards them with its int argument.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveS16SBTask implements IntConsumer {
    public final GrayI16 src;
    public final GrayS16 dst;
    public final int startX;
    public final int endX;
    public final int startY;
    public final short[] kernelS16;
    public final int[] kernelS32;
    public final short[] buffer;

    public ConvolveS16SBTask(int startX, int endX, int startY, GrayI16 src, GrayS16 dst, int[] kernelS32, short[] kernelS16, short[] buffer) {
        this.src = src;
        this.dst = dst;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.kernelS16 = kernelS16;
        this.kernelS32 = kernelS32;
        this.buffer = buffer;
    }

    @Override
    public final void accept(int range) {
        // endX sits after dst rather than next to startX, and the short kernel again precedes the
        // int kernel.
        ConvolveImageStandard_SB_MT.y(
                this.src, this.startX, this.dst, this.endX, this.startY, this.kernelS16, this.kernelS32, this.buffer, range
        );
    }
}
