/*
 * Holds a GrayU16 source, a GrayI16 destination, a destination offset, the width and height, two
 * short buffers and an int work buffer, and kernelSize and kernelRadius. Each accept call passes
 * them with its index to ConvolveImageStandard_SB_MT.v.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class ConvolveSbI16U16Task implements IntConsumer {

	public final GrayI16 dst;
	public final int dstOffset;
	public final GrayU16 src;
	public final int width;
	public final int height;
	public final short[] buffer1;
	public final int[] workBuffer;
	public final short[] buffer2;
	public final int kernelSize;
	public final int kernelRadius;

	/**
	 * The constructor takes workBuffer before buffer1 and buffer2, but the call places it between
	 * them. buffer1 and buffer2 are both short[], so swapping them would compile.
	 */
	public ConvolveSbI16U16Task(int dstOffset, int width, int height, int kernelSize, int kernelRadius, GrayI16 dst, GrayU16 src, int[] workBuffer, short[] buffer1, short[] buffer2) {
		this.dst = dst;
		this.dstOffset = dstOffset;
		this.src = src;
		this.width = width;
		this.height = height;
		this.buffer1 = buffer1;
		this.workBuffer = workBuffer;
		this.buffer2 = buffer2;
		this.kernelSize = kernelSize;
		this.kernelRadius = kernelRadius;
	}

	@Override
	public final void accept (int i) {
		final int kernelSize = this.kernelSize;
		final int kernelRadius = this.kernelRadius;
		ConvolveImageStandard_SB_MT.v(this.dst, this.dstOffset, this.src, this.width, this.height, this.buffer1, this.workBuffer, this.buffer2, kernelSize, kernelRadius, i);
	}

}
