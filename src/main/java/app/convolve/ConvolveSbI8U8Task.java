/*
 * Holds a GrayI8 source, a GrayU8 destination, a source offset, the width and height, two byte
 * buffers and an int work buffer, and the kernel length and radius. Each accept call forwards them
 * with its index to ConvolveImageStandard_SB_MT.f.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveSbI8U8Task implements IntConsumer {

	public final GrayI8 src;
	public final GrayU8 dst;
	public final int srcOffset;
	public final int width;
	public final int height;
	public final byte[] buffer1;
	public final int[] workBuffer;
	public final byte[] buffer2;
	public final int kernelLen;
	public final int kernelRadius;

	/**
	 * The buffers arrive as buffer1, buffer2, workBuffer, but the call orders them buffer1,
	 * workBuffer, buffer2. The two byte[] buffers could be swapped without a compile error.
	 */
	public ConvolveSbI8U8Task(int srcOffset, int width, int height, int kernelLen, int kernelRadius, GrayI8 src, GrayU8 dst, byte[] buffer1, byte[] buffer2, int[] workBuffer) {
		this.src = src;
		this.dst = dst;
		this.srcOffset = srcOffset;
		this.width = width;
		this.height = height;
		this.buffer1 = buffer1;
		this.workBuffer = workBuffer;
		this.buffer2 = buffer2;
		this.kernelLen = kernelLen;
		this.kernelRadius = kernelRadius;
	}

	@Override
	public final void accept (int i) {
		final int kernelLen = this.kernelLen;
		final int kernelRadius = this.kernelRadius;
		ConvolveImageStandard_SB_MT.f(this.src, this.srcOffset, this.dst, this.width, this.height, this.buffer1, this.workBuffer, this.buffer2, kernelLen, kernelRadius, i);
	}

}
