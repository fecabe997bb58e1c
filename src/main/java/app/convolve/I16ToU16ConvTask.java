/*
 * Holds a GrayI16 source, a GrayU16 destination, an int kernel array and two short arrays, so
 * ConvolveImageStandard_SB_MT.u can be invoked once per index through IntConsumer.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class I16ToU16ConvTask implements IntConsumer
{
	public final GrayI16 src;
	public final GrayU16 dst;
	public final int srcStride;
	public final int dstStride;
	public final int width;
	public final short[] rowBuffer;
	public final int[] kernel;
	public final short[] colBuffer;

	/**
	 * The constructor takes kernel before rowBuffer, but accept passes rowBuffer before kernel, so
	 * callers must follow this parameter order and not the order of the call below.
	 */
	public I16ToU16ConvTask( int srcStride, int dstStride, int width, GrayI16 src,
			GrayU16 dst, int[] kernel, short[] rowBuffer, short[] colBuffer )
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
		ConvolveImageStandard_SB_MT.u(src, srcStride, dst, dstStride, width, rowBuffer, kernel, colBuffer, idx);
	}
}
