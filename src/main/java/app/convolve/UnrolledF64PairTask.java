/*
 * Binds three double weights to two GrayF64 images, their strides, a kernel array and a column
 * buffer, so ConvolveImageUnrolled_SB_MT_F64_F64.o can run once per index as an IntConsumer.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_F64_F64;
import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final class UnrolledF64PairTask implements IntConsumer
{
	public final double weight0;
	public final double weight1;
	public final double weight2;
	public final int srcStride;
	public final int dstStride;
	public final GrayF64 src;
	public final GrayF64 dst;
	public final double[] kernel;
	public final double[] colBuffer;

	public UnrolledF64PairTask( double weight0, double weight1, double weight2,
			int srcStride, int dstStride, GrayF64 src, GrayF64 dst, double[] kernel, double[] colBuffer )
	{
		this.src = src;
		this.dst = dst;
		this.srcStride = srcStride;
		this.dstStride = dstStride;
		this.kernel = kernel;
		this.weight0 = weight0;
		this.weight1 = weight1;
		this.weight2 = weight2;
		this.colBuffer = colBuffer;
	}

	@Override
	public final void accept(int idx)
	{
		// The three weights go as separate scalars between kernel and colBuffer, and no width or
		// height is stored or passed; only idx changes between calls.
		ConvolveImageUnrolled_SB_MT_F64_F64.o(src, srcStride, dst, dstStride, kernel, weight0, weight1, weight2, colBuffer, idx);
	}
}
