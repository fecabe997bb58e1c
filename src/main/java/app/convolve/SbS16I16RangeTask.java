/*
 * Holds a GrayS16 source and a GrayI16 destination, a Kernel2D_S32, an IWorkArrays, two short
 * buffers, an int work buffer, a source offset, the width and height, and the kernel size and
 * radius. It implements IntRangeConsumer, so each accept call receives a range, not a single
 * index, and passes both bounds with the fields to ConvolveImageStandard_SB_MT.k.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.concurrency.IWorkArrays;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

public final class SbS16I16RangeTask implements IntRangeConsumer {

	public final IWorkArrays work;
	public final GrayS16 src;
	public final int srcOffset;
	public final int width;
	public final int height;
	public final Kernel2D_S32 kernel;
	public final short[] buffer1;
	public final int[] workBuffer;
	public final GrayI16 dst;
	public final short[] buffer2;
	public final int kernelSize;
	public final int kernelRadius;

	/**
	 * The constructor order matches the call order in accept, so each argument lines up by
	 * position. buffer1 and buffer2 are both short[], and a swap would still compile.
	 */
	public SbS16I16RangeTask(IWorkArrays work, GrayS16 src, int srcOffset, int width, int height, Kernel2D_S32 kernel, short[] buffer1, int[] workBuffer, GrayI16 dst, short[] buffer2, int kernelSize, int kernelRadius) {
		this.work = work;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.height = height;
		this.kernel = kernel;
		this.buffer1 = buffer1;
		this.workBuffer = workBuffer;
		this.dst = dst;
		this.buffer2 = buffer2;
		this.kernelSize = kernelSize;
		this.kernelRadius = kernelRadius;
	}

	/**
	 * rangeMin and rangeMax are forwarded unchanged and are never checked or adjusted here.
	 */
	@Override
	public final void accept (int rangeMin, int rangeMax) {
		final IWorkArrays work = this.work;
		final GrayI16 dst = this.dst;
		final short[] buffer2 = this.buffer2;
		ConvolveImageStandard_SB_MT.k(work, this.src, this.srcOffset, this.width, this.height, this.kernel, this.buffer1, this.workBuffer, dst, buffer2, this.kernelSize, this.kernelRadius, rangeMin, rangeMax);
	}

}
