/*
 * Stores an InterleavedI16 source, an InterleavedU16 destination, a source offset, both strides, a
 * width, kernel sizes and three arrays, then forwards them with an index to
 * ConvolveImageStandard_IL_MT.B each time the IntConsumer is accepted.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedI16;
import boofcv.struct.image.InterleavedU16;

import java.util.function.IntConsumer;

public final class InterleavedI16ToU16Task implements IntConsumer
{
	public final InterleavedI16 src;
	public final InterleavedU16 dst;
	public final int srcOffset;
	public final int srcStride;
	public final int width;
	public final int dstStride;
	public final short[] rowBuffer;
	public final int[] kernel;
	public final short[] colBuffer;
	/**
	 * kernelWidth and kernelHeight are plain ints kept apart from the kernel array and are passed
	 * last before idx.
	 */
	public final int kernelWidth;
	public final int kernelHeight;

	/**
	 * The constructor lists all scalars first and the images after them, while accept interleaves
	 * them as src, srcOffset, srcStride, width, dst, dstStride; both orders matter when adding a
	 * field.
	 */
	public InterleavedI16ToU16Task( int srcOffset, int srcStride, int width, int dstStride,
			int kernelWidth, int kernelHeight, InterleavedI16 src, InterleavedU16 dst,
			int[] kernel, short[] rowBuffer, short[] colBuffer )
	{
		this.src = src;
		this.dst = dst;
		this.srcOffset = srcOffset;
		this.srcStride = srcStride;
		this.width = width;
		this.dstStride = dstStride;
		this.rowBuffer = rowBuffer;
		this.kernel = kernel;
		this.colBuffer = colBuffer;
		this.kernelWidth = kernelWidth;
		this.kernelHeight = kernelHeight;
	}

	@Override
	public final void accept(int idx)
	{
		ConvolveImageStandard_IL_MT.B(src, srcOffset, srcStride, width, dst, dstStride, rowBuffer, kernel, colBuffer, kernelWidth, kernelHeight, idx);
	}
}
