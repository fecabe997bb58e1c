/*
 * Binds the double-precision images, their strides, a width and three double arrays for one call,
 * so ConvolveImageStandard_SB_MT.h can be run once per index by whatever drives an IntConsumer.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final class F64ConvTask implements IntConsumer
{
	public final GrayF64 src;
	public final GrayF64 dst;
	public final int srcStride;
	public final int dstStride;
	public final int width;
	public final double[] rowBuffer;
	public final double[] kernel;
	public final double[] colBuffer;

	public F64ConvTask( int srcStride, int dstStride, int width,
			GrayF64 src, GrayF64 dst, double[] rowBuffer, double[] kernel, double[] colBuffer )
	{
		this.src = src;
		this.srcStride = srcStride;
		this.dst = dst;
		this.dstStride = dstStride;
		this.width = width;
		this.rowBuffer = rowBuffer;
		this.kernel = kernel;
		this.colBuffer = colBuffer;
	}

	@Override
	public final void accept(int idx)
	{
		// Every call forwards the same stored fields and only idx changes between calls; the task
		// allocates nothing, so each index receives these same array objects.
		ConvolveImageStandard_SB_MT.h(src, srcStride, dst, dstStride, width, rowBuffer, kernel, colBuffer, idx);
	}
}
