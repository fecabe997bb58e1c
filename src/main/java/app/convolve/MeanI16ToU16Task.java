/*
 * Binds strides, images and dimensions so ImplConvolveMean_MT.i, reading a GrayI16 and writing a
 * GrayU16, can be dispatched once per index as an IntConsumer.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveMean_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class MeanI16ToU16Task implements IntConsumer
{
	public final GrayU16 dst;
	public final GrayI16 src;
	public final int srcStride;
	public final int dstStride;
	public final int width;
	public final int height;

	public MeanI16ToU16Task( int srcStride, int dstStride, int width, int height,
			GrayI16 src, GrayU16 dst )
	{
		this.dst = dst;
		this.src = src;
		this.srcStride = srcStride;
		this.dstStride = dstStride;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void accept(int idx)
	{
		// Each stride precedes its image in the call, and the task keeps no kernel or scratch
		// arrays; idx is the only value that varies.
		ImplConvolveMean_MT.i(srcStride, src, dstStride, dst, width, height, idx);
	}
}
