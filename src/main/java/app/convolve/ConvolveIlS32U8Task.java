/*
 * Carries an InterleavedU8 source and an InterleavedS32 destination with their offsets, a width, a
 * band count, a byte buffer, an int kernel and an int work buffer. Each accept call forwards them
 * and its index to ConvolveImageStandard_IL_MT.d.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedU8;

import java.util.function.IntConsumer;

public final class ConvolveIlS32U8Task implements IntConsumer {

	public final InterleavedS32 dst;
	public final int dstOffset;
	public final int width;
	public final int numBands;
	public final InterleavedU8 src;
	public final int srcOffset;
	public final byte[] byteBuffer;
	public final int[] kernel;
	public final int[] workBuffer;

	/**
	 * kernel and workBuffer are both int[] and every offset is an int, so a mix-up in argument
	 * order compiles silently.
	 */
	public ConvolveIlS32U8Task(int dstOffset, int width, int numBands, int srcOffset, InterleavedS32 dst, InterleavedU8 src, byte[] byteBuffer, int[] kernel, int[] workBuffer) {
		this.dst = dst;
		this.dstOffset = dstOffset;
		this.width = width;
		this.numBands = numBands;
		this.src = src;
		this.srcOffset = srcOffset;
		this.byteBuffer = byteBuffer;
		this.kernel = kernel;
		this.workBuffer = workBuffer;
	}

	@Override
	public final void accept (int i) {
		final int[] kernel = this.kernel;
		final int[] workBuffer = this.workBuffer;
		ConvolveImageStandard_IL_MT.d(this.dst, this.dstOffset, this.width, this.numBands, this.src, this.srcOffset, this.byteBuffer, kernel, workBuffer, i);
	}

}
