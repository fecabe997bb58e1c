/*
 * Adapts ConvolveImageStandard_SB_MT.A to pabeles' IntRangeConsumer, so a driver that splits work
 * into ranges gives it start and end bounds. It reads a GrayU8 and writes a GrayI8 whose byte
 * array, offset and stride are held beside it, with a Kernel2D_S32 and radius passed along.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.concurrency.IWorkArrays;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;

public final class U8KernelRangeTask implements IntRangeConsumer
{
	/**
	 * Forwarded as the first argument; the same IWorkArrays object reaches every range call made
	 * on this task.
	 */
	public final IWorkArrays workArrays;
	public final GrayU8 src;
	public final int width;
	public final int height;
	public final int radius;
	public final Kernel2D_S32 kernel;
	public final byte[] rowBuffer;
	public final int[] sumBuffer;
	public final GrayI8 dst;
	public final byte[] dstBuffer;
	public final int dstOffset;
	public final int dstStride;

	public U8KernelRangeTask( IWorkArrays workArrays, GrayU8 src, int width, int height, int radius,
			Kernel2D_S32 kernel, byte[] rowBuffer, int[] sumBuffer, GrayI8 dst, byte[] dstBuffer,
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
		// The range bounds come last and all other arguments keep the constructor's order, so
		// adding a field means inserting it at the same place in both.
		ConvolveImageStandard_SB_MT.A(workArrays, src, width, height, radius, kernel, rowBuffer, sumBuffer,
				dst, dstBuffer, dstOffset, dstStride, start, end);
	}
}
