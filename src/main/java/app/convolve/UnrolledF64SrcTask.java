/*
 * Holds three double weights, two GrayF64 images with their strides, a kernel array and a work
 * buffer, and forwards them with an index to ConvolveImageUnrolled_SB_MT_F64_F64.d each time the
 * IntConsumer is accepted.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_F64_F64;
import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final class UnrolledF64SrcTask implements IntConsumer
{
	public final double weight0;
	public final double weight1;
	public final double weight2;
	public final int srcStride;
	public final int dstStride;
	public final GrayF64 src;
	public final GrayF64 dst;
	public final double[] kernel;
	public final double[] workBuffer;

	public UnrolledF64SrcTask( double weight0, double weight1, double weight2,
			int srcStride, int dstStride, GrayF64 src, GrayF64 dst, double[] kernel, double[] workBuffer )
	{
		this.src = src;
		this.srcStride = srcStride;
		this.dst = dst;
		this.dstStride = dstStride;
		this.kernel = kernel;
		this.weight0 = weight0;
		this.weight1 = weight1;
		this.weight2 = weight2;
		this.workBuffer = workBuffer;
	}

	@Override
	public final void accept(int idx)
	{
		// Arguments follow the constructor's order with the weights placed after kernel; the same
		// workBuffer array is handed to every call on this task.
		ConvolveImageUnrolled_SB_MT_F64_F64.d(src, srcStride, dst, dstStride, kernel, weight0, weight1, weight2, workBuffer, idx);
	}
}
