/*
 * Binds two GrayS32 images, their strides, a width and three int arrays, so
 * ConvolveImageStandard_SB_MT.x can be run once per accepted index.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final class S32ConvTask implements IntConsumer
{
	public final GrayS32 src;
	public final GrayS32 dst;
	public final int srcStride;
	public final int dstStride;
	public final int width;
	public final int[] rowBuffer;
	public final int[] kernel;
	public final int[] colBuffer;

	public S32ConvTask( int srcStride, int dstStride, int width,
			GrayS32 src, GrayS32 dst, int[] rowBuffer, int[] kernel, int[] colBuffer )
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
		// Argument order matches the constructor: each image with its stride, then width,
		// rowBuffer, kernel, colBuffer, and idx last.
		ConvolveImageStandard_SB_MT.x(src, srcStride, dst, dstStride, width, rowBuffer, kernel, colBuffer, idx);
	}
}
