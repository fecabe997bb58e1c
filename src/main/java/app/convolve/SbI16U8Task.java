/*
 * Holds a GrayU8 source, a GrayI16 destination, a destination offset, the width and height, a byte
 * buffer, an int work buffer and a short kernel. Each accept call forwards them with its index to
 * ConvolveImageStandard_SB_MT.e.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class SbI16U8Task implements IntConsumer {

	public final GrayI16 dst;
	public final int dstOffset;
	public final GrayU8 src;
	public final int width;
	public final int height;
	public final byte[] buffer;
	public final int[] workBuffer;
	public final short[] kernel;

	/**
	 * This task takes a destination offset rather than a source offset, and the call places it
	 * right after dst.
	 */
	public SbI16U8Task(int dstOffset, int width, int height, GrayI16 dst, GrayU8 src, byte[] buffer, int[] workBuffer, short[] kernel) {
		this.dst = dst;
		this.dstOffset = dstOffset;
		this.src = src;
		this.width = width;
		this.height = height;
		this.buffer = buffer;
		this.workBuffer = workBuffer;
		this.kernel = kernel;
	}

	@Override
	public final void accept (int i) {
		final int[] workBuffer = this.workBuffer;
		final short[] kernel = this.kernel;
		ConvolveImageStandard_SB_MT.e(this.dst, this.dstOffset, this.src, this.width, this.height, this.buffer, workBuffer, kernel, i);
	}

}
