/*
 * Stores an 8-bit source, an unsigned 8-bit destination, their offsets, a byte kernel, an X range,
 * a start row, column and row counts and a byte buffer. Each accept call hands them to
 * ConvolveImageUnrolled_SB_MT_U8_I8_Div.m.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_U8_I8_Div;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveU8I8DivTask implements IntConsumer {
    public final GrayI8 src;
    public final int srcStart;
    public final GrayU8 dst;
    public final int dstStart;
    public final byte[] kernel;
    public final int startX;
    public final int endX;
    public final int startY;
    /**
     * This byte buffer is shared by every call on this instance.
     */
    public final byte[] buffer;
    public final int cols;
    public final int rows;

    public ConvolveU8I8DivTask(int srcStart, int dstStart, int startX, int endX, int startY, int cols, int rows, GrayI8 src, GrayU8 dst, byte[] kernel, byte[] buffer) {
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
        // Unlike the 16-bit division tasks, this call passes the buffer before cols and rows, so
        // copying argument order from those tasks would misplace it.
        ConvolveImageUnrolled_SB_MT_U8_I8_Div.m(
                this.src, this.srcStart, this.dst, this.dstStart, this.kernel, this.startX, this.endX, this.startY, this.buffer, this.cols,
                this.rows, range
        );
    }
}
