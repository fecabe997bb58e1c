/*
 * Chooses one of two range routines by mode, which is set by the constructor overload. A GrayS16
 * source selects ConvolveImageUnrolled_SB_MT_S16_I16_Div.n, and a GrayU8 source selects
 * ConvolveImageUnrolled_SB_MT_U8_I8_Div.o. Three Object buffer fields hold short or byte arrays
 * and a GrayI16 or GrayI8 image, depending on the mode. accept casts each back to the matching
 * type and forwards it with the kernel, sizes and range bounds.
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

public final class DivRangeTask implements IntRangeConsumer {

	// 0: S16 to I16, otherwise: U8 to I8
	public final int mode;
	public final IWorkArrays work;
	public final Kernel2D_S32 kernel;
	/**
	 * Typed as the common GrayI so it can hold either source, and accept casts it to GrayS16 or
	 * GrayU8.
	 */
	public final GrayI src;
	public final int srcOffset;
	public final int width;
	/**
	 * A short[] in mode 0 and a byte[] in mode 1.
	 */
	public final Object buffer1;
	/**
	 * In mode 0 this holds the GrayI16 image, and in mode 1 it holds the byte[] array.
	 */
	public final Object buffer3;
	/**
	 * In mode 0 this holds the short[] array, and in mode 1 it holds the GrayI8 image.
	 */
	public final Object buffer2;
	public final int kernelSize;
	public final int kernelRadius;

	/**
	 * The image parameter buffer2 goes into the field buffer3, and the array parameter buffer3
	 * goes into buffer2. The first case in accept reads them back crosswise, so both places must
	 * change together or a cast fails.
	 */
	public DivRangeTask(IWorkArrays work, Kernel2D_S32 kernel, GrayS16 src, int srcOffset, int width, short[] buffer1, GrayI16 buffer2, short[] buffer3, int kernelSize, int kernelRadius) {
		this.mode = 0;
		this.work = work;
		this.kernel = kernel;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.buffer1 = buffer1;
		this.buffer3 = buffer2;
		this.buffer2 = buffer3;
		this.kernelSize = kernelSize;
		this.kernelRadius = kernelRadius;
	}

	/**
	 * Unlike the first constructor, each buffer parameter goes into the field of the same name.
	 */
	public DivRangeTask(IWorkArrays work, Kernel2D_S32 kernel, GrayU8 src, int srcOffset, int width, byte[] buffer1, GrayI8 buffer2, byte[] buffer3, int kernelSize, int kernelRadius) {
		this.mode = 1;
		this.work = work;
		this.kernel = kernel;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.buffer1 = buffer1;
		this.buffer2 = buffer2;
		this.buffer3 = buffer3;
		this.kernelSize = kernelSize;
		this.kernelRadius = kernelRadius;
	}

	@Override
	public final void accept (int rangeMin, int rangeMax) {
		switch (mode) {
			// Reads the GrayI16 from buffer3 and the short[] from buffer2, matching the crosswise
			// storage from the first constructor.
			case 0:
				final IWorkArrays work = this.work;
				final GrayI16 buffer2 = (GrayI16)this.buffer3;
				final short[] buffer3 = (short[])this.buffer2;
				ConvolveImageUnrolled_SB_MT_S16_I16_Div.n(work, this.kernel, (GrayS16)this.src, this.srcOffset, this.width, (short[])this.buffer1, buffer2, buffer3, this.kernelSize, this.kernelRadius, rangeMin, rangeMax);
				break;
			// Any nonzero mode takes this path, and here buffer2 holds the GrayI8 while buffer3
			// holds the byte[].
			default:
				final IWorkArrays work1 = this.work;
				final GrayI8 buffer4 = (GrayI8)this.buffer2;
				final byte[] buffer5 = (byte[])this.buffer3;
				ConvolveImageUnrolled_SB_MT_U8_I8_Div.o(work1, this.kernel, (GrayU8)this.src, this.srcOffset, this.width, (byte[])this.buffer1, buffer4, buffer5, this.kernelSize, this.kernelRadius, rangeMin, rangeMax);
				break;
		}
	}

}
