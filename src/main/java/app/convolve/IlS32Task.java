/*
 * Holds a source and a destination, both InterleavedS32, with their offsets, a width, a band
 * count, three int arrays, a kernelSize and a lineCount. Each accept call passes them with its
 * index to ConvolveImageStandard_IL_MT.p.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedS32;

import java.util.function.IntConsumer;

public final class IlS32Task implements IntConsumer {

	public final InterleavedS32 dst;
	public final int dstOffset;
	public final int width;
	public final int numBands;
	public final InterleavedS32 src;
	public final int srcOffset;
	public final int[] kernel;
	public final int[] workBuffer;
	public final int[] tempBuffer;
	public final int kernelSize;
	public final int lineCount;

	/**
	 * dst and src share a type, as do kernel, workBuffer and tempBuffer, and the int parameters
	 * likewise. Swapped arguments compile but send data to the wrong place.
	 */
	public IlS32Task(int dstOffset, int width, int numBands, int srcOffset, int kernelSize, int lineCount, InterleavedS32 dst, InterleavedS32 src, int[] kernel, int[] workBuffer, int[] tempBuffer) {
		this.dst = dst;
		this.dstOffset = dstOffset;
		this.width = width;
		this.numBands = numBands;
		this.src = src;
		this.srcOffset = srcOffset;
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
		ConvolveImageStandard_IL_MT.p(this.dst, this.dstOffset, this.width, this.numBands, this.src, this.srcOffset, this.kernel, this.workBuffer, this.tempBuffer, kernelSize, lineCount, i);
	}

}
