/*
 * Forwards a 16-bit source, a signed 16-bit destination, an X range, a short kernel, a Y range, a
 * stride and a buffer to ConvolveImageUnrolled_SB_MT_S16_I16.c each time accept is called, adding
 * its int argument last.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_S16_I16;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveUnrolledS16Task implements IntConsumer {
    public final GrayI16 src;
    public final GrayS16 dst;
    public final int startX;
    public final int endX;
    public final short[] kernel;
    public final int startY;
    public final int endY;
    public final int stride;
    public final short[] buffer;

    public ConvolveUnrolledS16Task(int startX, int endX, int startY, int endY, int stride, GrayI16 src, GrayS16 dst, short[] kernel, short[] buffer) {
        this.src = src;
        this.dst = dst;
        this.startX = startX;
        this.endX = endX;
        this.kernel = kernel;
        this.startY = startY;
        this.endY = endY;
        // The value is stored and forwarded without change. This class does not check it against
        // the image widths.
        this.stride = stride;
        this.buffer = buffer;
    }

    @Override
    public final void accept(int range) {
        // endX is placed after dst, and the kernel sits between endX and startY.
        ConvolveImageUnrolled_SB_MT_S16_I16.c(
                this.src, this.startX, this.dst, this.endX, this.kernel, this.startY, this.endY, this.stride, this.buffer, range
        );
    }
}
