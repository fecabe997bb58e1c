/*
 * Captures one call on InterleavedS32 images, same type in and out with int arrays throughout, so
 * ConvolveImageStandard_IL_MT.u can run once per index through IntConsumer.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedS32;

import java.util.function.IntConsumer;

public final class InterleavedS32ConvTask implements IntConsumer
{
	public final int srcOffset;
	public final int srcStride;
	public final int width;
	public final int dstStride;
	public final InterleavedS32 src;
	public final InterleavedS32 dst;
	public final int[] kernel;
	public final int[] rowBuffer;
	public final int[] colBuffer;

	public InterleavedS32ConvTask( int srcOffset, int srcStride, int width, int dstStride,
			InterleavedS32 src, InterleavedS32 dst, int[] kernel, int[] rowBuffer, int[] colBuffer )
	{
		this.src = src;
		this.srcOffset = srcOffset;
		this.srcStride = srcStride;
		this.width = width;
		this.dst = dst;
		this.dstStride = dstStride;
		this.kernel = kernel;
		this.rowBuffer = rowBuffer;
		this.colBuffer = colBuffer;
	}

	@Override
	public final void accept(int idx)
	{
		// Images and arrays are passed in the constructor's own order (kernel, rowBuffer,
		// colBuffer) with idx appended; no height is stored or passed.
		ConvolveImageStandard_IL_MT.u(src, srcOffset, srcStride, width, dst, dstStride, kernel, rowBuffer, colBuffer, idx);
	}
}
