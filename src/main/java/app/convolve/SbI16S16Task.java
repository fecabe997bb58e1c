/*
 * Holds a GrayS16 source, a GrayI16 destination, a source offset, the width and height, two short
 * buffers and an int work buffer, and kernelSize and kernelRadius. Each accept call forwards them
 * with its index to ConvolveImageStandard_SB_MT.w.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class SbI16S16Task implements IntConsumer {

	public final GrayI16 dst;
	public final GrayS16 src;
	public final int srcOffset;
	public final int width;
	public final int height;
	public final short[] buffer1;
	public final int[] workBuffer;
	public final short[] buffer2;
	public final int kernelSize;
	public final int kernelRadius;

	/**
	 * Takes workBuffer ahead of buffer1 and buffer2, while the call places it between them. The
	 * two short[] buffers and the two kernel ints would swap without a compile error.
	 */
	public SbI16S16Task(int srcOffset, int width, int height, int kernelSize, int kernelRadius, GrayI16 dst, GrayS16 src, int[] workBuffer, short[] buffer1, short[] buffer2) {
		this.dst = dst;
		this.src = src;
		this.srcOffset = srcOffset;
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
		ConvolveImageStandard_SB_MT.w(this.dst, this.srcOffset, this.src, this.width, this.height, this.buffer1, this.workBuffer, this.buffer2, kernelSize, kernelRadius, i);
	}

}
