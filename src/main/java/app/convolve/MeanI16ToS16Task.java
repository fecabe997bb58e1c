/*
 * Binds strides, images and dimensions so ImplConvolveMean_MT.c, reading a GrayI16 and writing a
 * GrayS16, can be dispatched once per index as an IntConsumer.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveMean_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class MeanI16ToS16Task implements IntConsumer
{
	public final GrayS16 dst;
	public final GrayI16 src;
	public final int srcStride;
	public final int dstStride;
	public final int width;
	public final int height;

	public MeanI16ToS16Task( int srcStride, int dstStride, int width, int height,
			GrayI16 src, GrayS16 dst )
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
		// Each stride is passed before its image, and no kernel or scratch array is held; only idx
		// differs from one call to the next.
		ImplConvolveMean_MT.c(srcStride, src, dstStride, dst, width, height, idx);
	}
}
