/*
 * Holds an InterleavedU16 source and an InterleavedI16 destination with their offsets, a width, a
 * band count, a short kernel, an int work buffer and a short temp buffer. Each accept call
 * forwards them with its index to ConvolveImageStandard_IL_MT.C.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedI16;
import boofcv.struct.image.InterleavedU16;

import java.util.function.IntConsumer;

public final class IlI16U16Task implements IntConsumer {

	public final InterleavedI16 dst;
	public final InterleavedU16 src;
	public final int width;
	public final int numBands;
	public final int srcOffset;
	public final int dstOffset;
	public final short[] kernel;
	public final int[] workBuffer;
	public final short[] tempBuffer;

	/**
	 * Four int parameters lead, so any two can be swapped and still compile. Note that the call
	 * passes srcOffset before src, and dstOffset after it.
	 */
	public IlI16U16Task(int width, int numBands, int srcOffset, int dstOffset, InterleavedI16 dst, InterleavedU16 src, int[] workBuffer, short[] kernel, short[] tempBuffer) {
		this.dst = dst;
		this.src = src;
		this.width = width;
		this.numBands = numBands;
		this.srcOffset = srcOffset;
		this.dstOffset = dstOffset;
		this.kernel = kernel;
		this.workBuffer = workBuffer;
		this.tempBuffer = tempBuffer;
	}

	@Override
	public final void accept (int i) {
		final int[] workBuffer = this.workBuffer;
		final short[] tempBuffer = this.tempBuffer;
		ConvolveImageStandard_IL_MT.C(this.dst, this.width, this.numBands, this.srcOffset, this.src, this.dstOffset, this.kernel, workBuffer, tempBuffer, i);
	}

}
