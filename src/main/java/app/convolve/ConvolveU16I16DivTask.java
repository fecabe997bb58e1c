/*
 * Stores an unsigned 16-bit destination, a 16-bit source, their offsets, a short kernel, an X
 * range, a start row, column and row counts and a buffer. Each accept call passes them with its
 * int argument to ConvolveImageUnrolled_SB_MT_U16_I16_Div.i.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_U16_I16_Div;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class ConvolveU16I16DivTask implements IntConsumer {
    public final GrayI16 src;
    public final int srcStart;
    public final GrayU16 dst;
    public final int dstStart;
    public final short[] kernel;
    public final int startX;
    public final int endX;
    public final int startY;
    /**
     * The same buffer array goes to every call, so calls made at the same time share it.
     */
    public final short[] buffer;
    public final int cols;
    public final int rows;

    public ConvolveU16I16DivTask(int srcStart, int dstStart, int startX, int endX, int startY, int cols, int rows, GrayI16 src, GrayU16 dst, short[] kernel, short[] buffer) {
        this.src = src;
        this.srcStart = srcStart;
        this.dst = dst;
        this.dstStart = dstStart;
        this.kernel = kernel;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.buffer = buffer;
        this.cols = cols;
        this.rows = rows;
    }

    @Override
    public final void accept(int range) {
        // The arguments follow the same order as the S16 division task: cols and rows come before
        // the buffer, and the received int is last.
        ConvolveImageUnrolled_SB_MT_U16_I16_Div.i(
                this.src, this.srcStart, this.dst, this.dstStart, this.kernel, this.startX, this.endX, this.startY, this.cols,
                this.rows, this.buffer, range
        );
    }
}
