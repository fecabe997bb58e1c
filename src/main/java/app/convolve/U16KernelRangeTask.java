/*
 * Adapts ConvolveImageStandard_SB_MT.g to pabeles' IntRangeConsumer, so a range-splitting driver
 * hands it a start and an end bound instead of a single index. The source is a GrayU16; the output
 * GrayI16 is kept together with its short array, offset and stride, and a Kernel2D_S32 with a
 * radius comes along for the call.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.concurrency.IWorkArrays;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

public final class U16KernelRangeTask implements IntRangeConsumer
{
	/**
	 * Passed first in the call, ahead of the images, and held by reference so every range call
	 * receives the same IWorkArrays object.
	 */
	public final IWorkArrays workArrays;
	public final GrayU16 src;
	public final int width;
	public final int height;
	public final int radius;
	public final Kernel2D_S32 kernel;
	public final short[] rowBuffer;
	public final int[] sumBuffer;
	public final GrayI16 dst;
	public final short[] dstBuffer;
	public final int dstOffset;
	public final int dstStride;

	public U16KernelRangeTask( IWorkArrays workArrays, GrayU16 src, int width, int height, int radius,
			Kernel2D_S32 kernel, short[] rowBuffer, int[] sumBuffer, GrayI16 dst, short[] dstBuffer,
			int dstOffset, int dstStride )
	{
		this.workArrays = workArrays;
		this.src = src;
		this.width = width;
		this.height = height;
		this.radius = radius;
		this.kernel = kernel;
		this.rowBuffer = rowBuffer;
		this.sumBuffer = sumBuffer;
		this.dst = dst;
		this.dstBuffer = dstBuffer;
		this.dstOffset = dstOffset;
		this.dstStride = dstStride;
	}

	@Override
	public final void accept(int start, int end)
	{
		// start and end go last; every other field is passed in exactly the constructor's order,
		// so a new field must be placed consistently in both.
		ConvolveImageStandard_SB_MT.g(workArrays, src, width, height, radius, kernel, rowBuffer, sumBuffer,
				dst, dstBuffer, dstOffset, dstStride, start, end);
	}
}
