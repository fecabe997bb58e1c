/*
 * Holds the arguments of ConvolveImageUnrolled_SB_MT_S16_I16_Div.h, reading a GrayI16 and writing
 * a GrayS16. Although named for ranges, it implements IntConsumer and receives one index per call,
 * not a start and end pair.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_S16_I16_Div;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class S16DivRangeTask implements IntConsumer
{
	public final GrayI16 src;
	public final GrayS16 dst;
	public final int srcOffset;
	public final int dstOffset;
	public final short[] rowBuffer;
	public final int width;
	public final int height;
	public final int radius;
	public final short[] colBuffer;
	public final int kernelWidth;
	public final int kernelHeight;

	public S16DivRangeTask( int srcOffset, int dstOffset, int width, int height, int radius,
			int kernelWidth, int kernelHeight, GrayI16 src, GrayS16 dst,
			short[] rowBuffer, short[] colBuffer )
	{
		this.src = src;
		this.dst = dst;
		this.srcOffset = srcOffset;
		this.dstOffset = dstOffset;
		this.rowBuffer = rowBuffer;
		this.width = width;
		this.height = height;
		this.radius = radius;
		this.colBuffer = colBuffer;
		this.kernelWidth = kernelWidth;
		this.kernelHeight = kernelHeight;
	}

	@Override
	public final void accept(int idx)
	{
		// radius, kernelWidth and kernelHeight go as separate ints; the call puts rowBuffer right
		// after dstOffset and colBuffer just before idx, unlike the constructor, which lists both
		// arrays last.
		ConvolveImageUnrolled_SB_MT_S16_I16_Div.h(src, srcOffset, dst, dstOffset, rowBuffer, width, height, radius, kernelWidth, kernelHeight, colBuffer, idx);
	}
}
