/*
 * Lets one IntRangeConsumer type drive either ConvolveImageUnrolled_SB_MT_S16_I16_Div.a or
 * ConvolveImageUnrolled_SB_MT_U8_I8_Div.i over a start to end range. The constructor overload
 * chosen fixes mode, and the Object fields hold whatever array and image types that overload
 * received. accept casts them back on every call, so their types are checked only there, never at
 * construction.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_S16_I16_Div;
import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_U8_I8_Div;
import boofcv.concurrency.IWorkArrays;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayU8;

public final class UnrolledDivRangeAltTask implements IntRangeConsumer
{
	// mode 0: GrayS16 source with short[] buffers; mode 1: GrayU8 source with byte[] buffers.
	// In mode 1 the output image is kept in auxArray and its buffer in outImage.
	public final int mode;
	public final IWorkArrays workArrays;
	public final Kernel2D_S32 kernel;
	/**
	 * Typed as GrayI, a common parent of GrayS16 and GrayU8, so both overloads can store their
	 * source in this one field.
	 */
	public final GrayI src;
	public final int width;
	public final int height;
	public final Object srcBuffer;
	public final Object outImage;
	public final Object auxArray;
	public final int stride;
	public final int offset;

	public UnrolledDivRangeAltTask( IWorkArrays workArrays, Kernel2D_S32 kernel,
			GrayS16 src, int width, int height, short[] srcBuffer,
			GrayI16 outImage, short[] auxArray, int stride, int offset )
	{
		this.mode = 0;
		this.workArrays = workArrays;
		this.kernel = kernel;
		this.src = src;
		this.width = width;
		this.height = height;
		this.srcBuffer = srcBuffer;
		this.outImage = outImage;
		this.auxArray = auxArray;
		this.stride = stride;
		this.offset = offset;
	}

	public UnrolledDivRangeAltTask( IWorkArrays workArrays, Kernel2D_S32 kernel,
			GrayU8 src, int width, int height, byte[] srcBuffer,
			GrayI8 outImage, byte[] auxArray, int stride, int offset )
	{
		this.mode = 1;
		this.workArrays = workArrays;
		this.kernel = kernel;
		this.src = src;
		this.width = width;
		this.height = height;
		this.srcBuffer = srcBuffer;
		// Stored crosswise to the parameter names; the default branch casts auxArray to GrayI8 and
		// outImage to byte[], so the callee still gets the image before the array, as mode 0
		// passes them.
		this.outImage = auxArray;
		this.auxArray = outImage;
		this.stride = stride;
		this.offset = offset;
	}

	@Override
	public final void accept(int start, int end)
	{
		switch( mode )
		{
			case 0:
				ConvolveImageUnrolled_SB_MT_S16_I16_Div.a(
						workArrays, kernel,
						(GrayS16)src, width, height, (short[])srcBuffer,
						(GrayI16)outImage, (short[])auxArray,
						stride, offset, start, end);
				break;
			// Any mode other than 0 lands here, and only the GrayU8 constructor sets a nonzero
			// mode.
			default:
				ConvolveImageUnrolled_SB_MT_U8_I8_Div.i(
						workArrays, kernel,
						(GrayU8)src, width, height, (byte[])srcBuffer,
						(GrayI8)auxArray, (byte[])outImage,
						stride, offset, start, end);
				break;
		}
	}
}
