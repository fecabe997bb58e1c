/*
 * Wraps one call to ConvolveImageStandard_IL_MT.e for interleaved images, reading an
 * InterleavedI16 and writing an InterleavedS16, so it can be run once per index as an IntConsumer.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedI16;
import boofcv.struct.image.InterleavedS16;

import java.util.function.IntConsumer;

public final class InterleavedI16ToS16Task implements IntConsumer
{
	public final InterleavedI16 src;
	public final InterleavedS16 dst;
	public final int srcStride;
	public final int dstStride;
	public final int width;
	public final int height;
	public final short[] rowBuffer;
	public final int[] kernel;
	public final short[] colBuffer;

	/**
	 * The constructor takes kernel before rowBuffer, while accept passes rowBuffer, kernel,
	 * colBuffer; height is stored beside width because the call takes both.
	 */
	public InterleavedI16ToS16Task( int srcStride, int dstStride, int width, int height,
			InterleavedI16 src, InterleavedS16 dst, int[] kernel, short[] rowBuffer, short[] colBuffer )
	{
		this.src = src;
		this.dst = dst;
		this.srcStride = srcStride;
		this.dstStride = dstStride;
		this.width = width;
		this.height = height;
		this.rowBuffer = rowBuffer;
		this.kernel = kernel;
		this.colBuffer = colBuffer;
	}

	@Override
	public final void accept(int idx)
	{
		// dst goes after width and before height here, not right after the source stride.
		ConvolveImageStandard_IL_MT.e(src, srcStride, dstStride, width, dst, height, rowBuffer, kernel, colBuffer, idx);
	}
}
