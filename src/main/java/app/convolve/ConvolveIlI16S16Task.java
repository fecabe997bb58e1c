/*
 * Carries an InterleavedI16 source and an InterleavedS16 destination with their offsets, plus the
 * width, band count, short kernel, int work buffer, short temp buffer, kernelSize and lineCount.
 * Each accept call hands all of these and its index to ConvolveImageStandard_IL_MT.f.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedI16;
import boofcv.struct.image.InterleavedS16;

import java.util.function.IntConsumer;

public final class ConvolveIlI16S16Task implements IntConsumer {

	public final InterleavedI16 src;
	public final int srcOffset;
	public final int width;
	public final int numBands;
	public final InterleavedS16 dst;
	public final int dstOffset;
	public final short[] kernel;
	public final int[] workBuffer;
	public final short[] tempBuffer;
	public final int kernelSize;
	public final int lineCount;

	/**
	 * Six int parameters come first, so swapping any two of them still compiles. Note also that
	 * workBuffer comes before kernel here but after it in the call.
	 */
	public ConvolveIlI16S16Task(int srcOffset, int width, int numBands, int dstOffset, int kernelSize, int lineCount, InterleavedI16 src, InterleavedS16 dst, int[] workBuffer, short[] kernel, short[] tempBuffer) {
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.numBands = numBands;
		this.dst = dst;
		this.dstOffset = dstOffset;
		this.kernel = kernel;
		this.workBuffer = workBuffer;
		this.tempBuffer = tempBuffer;
		this.kernelSize = kernelSize;
		this.lineCount = lineCount;
	}

	@Override
	public final void accept (int i) {
		final int kernelSize = this.kernelSize;
		final int lineCount = this.lineCount;
		ConvolveImageStandard_IL_MT.f(this.src, this.srcOffset, this.width, this.numBands, this.dst, this.dstOffset, this.kernel, this.workBuffer, this.tempBuffer, kernelSize, lineCount, i);
	}

}
