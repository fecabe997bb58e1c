/*
 * Stores a signed 16-bit destination, a 16-bit source, their start offsets, a short kernel, an X
 * range, a start row, a column and row count and a buffer. Each accept call passes them to
 * ConvolveImageUnrolled_SB_MT_S16_I16_Div.f.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_S16_I16_Div;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveS16I16DivTask implements IntConsumer {
    public final GrayI16 src;
    public final int srcStart;
    public final GrayS16 dst;
    public final int dstStart;
    public final short[] kernel;
    public final int startX;
    public final int endX;
    public final int startY;
    /**
     * This buffer is reused by every call on this instance.
     */
    public final short[] buffer;
    public final int cols;
    public final int rows;

    public ConvolveS16I16DivTask(int srcStart, int dstStart, int startX, int endX, int startY, int cols, int rows, GrayI16 src, GrayS16 dst, short[] kernel, short[] buffer) {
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
        // The call order is source, offsets, kernel, X range, startY, cols, rows, buffer, then the
        // received int. The buffer comes after the counts here, whereas the U8 variant puts it
        // before them.
        ConvolveImageUnrolled_SB_MT_S16_I16_Div.f(
                this.src, this.srcStart, this.dst, this.dstStart, this.kernel, this.startX, this.endX, this.startY, this.cols,
                this.rows, this.buffer, range
        );
    }
}
