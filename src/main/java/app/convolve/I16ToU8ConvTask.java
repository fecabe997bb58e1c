/*
 * Packs a GrayI16 source, a GrayU8 destination, a byte row array, an int kernel and a short column
 * array into one IntConsumer that calls ConvolveImageStandard_SB_MT.r for each index.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class I16ToU8ConvTask implements IntConsumer
{
	public final GrayI16 src;
	public final GrayU8 dst;
	public final int srcStride;
	public final int dstStride;
	public final int width;
	public final byte[] rowBuffer;
	public final int[] kernel;
	public final short[] colBuffer;

	/**
	 * Here the parameters already run rowBuffer, kernel, colBuffer in the same order accept
	 * forwards them; only idx changes between calls.
	 */
	public I16ToU8ConvTask( int srcStride, int dstStride, int width, GrayI16 src,
			GrayU8 dst, byte[] rowBuffer, int[] kernel, short[] colBuffer )
	{
		this.src = src;
		this.dst = dst;
		this.srcStride = srcStride;
		this.dstStride = dstStride;
		this.width = width;
		this.rowBuffer = rowBuffer;
		this.kernel = kernel;
		this.colBuffer = colBuffer;
	}

	@Override
	public final void accept(int idx)
	{
		ConvolveImageStandard_SB_MT.r(src, srcStride, dst, dstStride, width, rowBuffer, kernel, colBuffer, idx);
	}
}
