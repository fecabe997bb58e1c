/*
 * Holds a GrayU8 source, a GrayI16 destination, a source offset, a width, a byte buffer, a short
 * kernel, and three kernel ints. Each accept call forwards them with its index to
 * ConvolveImageUnrolled_SB_MT_U8_I16.b.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_U8_I16;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class UnrolledSbU8I16Task implements IntConsumer {

	public final GrayI16 dst;
	public final GrayU8 src;
	public final int srcOffset;
	public final int width;
	public final byte[] buffer;
	public final int kernelSize;
	public final int kernelRadius;
	public final int kernelLen;
	public final short[] kernel;

	/**
	 * The three kernel ints sit next to each other and could be swapped without a compile error.
	 * The call passes them in the same order they are taken here.
	 */
	public UnrolledSbU8I16Task(int srcOffset, int width, int kernelSize, int kernelRadius, int kernelLen, GrayI16 dst, GrayU8 src, byte[] buffer, short[] kernel) {
		this.dst = dst;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.buffer = buffer;
		this.kernelSize = kernelSize;
		this.kernelRadius = kernelRadius;
		this.kernelLen = kernelLen;
		this.kernel = kernel;
	}

	@Override
	public final void accept (int i) {
		final int kernelLen = this.kernelLen;
		final short[] kernel = this.kernel;
		ConvolveImageUnrolled_SB_MT_U8_I16.b(this.dst, this.srcOffset, this.src, this.width, this.buffer, this.kernelSize, this.kernelRadius, kernelLen, kernel, i);
	}

}
