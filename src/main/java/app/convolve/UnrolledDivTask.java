/*
 * Runs either ConvolveImageUnrolled_SB_MT_S16_I16_Div.j or ConvolveImageUnrolled_SB_MT_U8_I8_Div.a
 * for one index, chosen by a mode value the caller supplies. Images are held as GrayI and buffers
 * as Object, so one constructor serves both variants; a mismatched type surfaces as a
 * ClassCastException only when accept runs, not when the task is built.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_S16_I16_Div;
import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_U8_I8_Div;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class UnrolledDivTask implements IntConsumer
{
	// mode 0 runs the S16/I16 variant with short[] buffers, any other value the U8/I8 variant with byte[] buffers
	public final int mode;
	/**
	 * In mode 0 srcImage must be a GrayI16 and dstImage a GrayS16; in any other mode a GrayI8 and
	 * a GrayU8.
	 */
	public final GrayI srcImage;
	public final GrayI dstImage;
	public final int srcOffset;
	public final int srcStride;
	public final Object srcBuffer;
	public final int width;
	public final int height;
	public final int kernelWidth;
	public final int kernelHeight;
	public final int divisor;
	public final Object dstBuffer;
	public final int rowOffset;
	public final int rowStride;

	/**
	 * mode is an explicit last argument, and nothing here checks it against the image or buffer
	 * types passed.
	 */
	public UnrolledDivTask( GrayI srcImage, GrayI dstImage, int srcOffset, int srcStride, Object srcBuffer,
			int width, int height, int kernelWidth, int kernelHeight, int divisor, Object dstBuffer,
			int rowOffset, int rowStride, int mode )
	{
		this.mode = mode;
		this.srcImage = srcImage;
		this.dstImage = dstImage;
		this.srcOffset = srcOffset;
		this.srcStride = srcStride;
		this.srcBuffer = srcBuffer;
		this.width = width;
		this.height = height;
		this.kernelWidth = kernelWidth;
		this.kernelHeight = kernelHeight;
		this.divisor = divisor;
		this.dstBuffer = dstBuffer;
		this.rowOffset = rowOffset;
		this.rowStride = rowStride;
	}

	@Override
	public final void accept(int idx)
	{
		switch( mode )
		{
			case 0:
				// srcStride goes after the destination image, and in this branch dstBuffer follows
				// rowOffset and rowStride.
				ConvolveImageUnrolled_SB_MT_S16_I16_Div.j((GrayI16)srcImage, srcOffset,
						(GrayS16)dstImage, srcStride,
						(short[])srcBuffer,
						width, height, kernelWidth, kernelHeight, divisor,
						rowOffset, rowStride, (short[])dstBuffer, idx);
				break;
			default:
				// The U8 call puts dstBuffer before rowOffset and rowStride, the reverse of the
				// S16 branch above.
				ConvolveImageUnrolled_SB_MT_U8_I8_Div.a((GrayI8)srcImage, srcOffset,
						(GrayU8)dstImage, srcStride,
						(byte[])srcBuffer,
						width, height, kernelWidth, kernelHeight, divisor,
						(byte[])dstBuffer, rowOffset, rowStride, idx);
				break;
		}
	}
}
