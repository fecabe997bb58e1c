/*
 * Holds two InterleavedF64 images with their offsets, a width, a band count, a double kernel and
 * two double work arrays. Each accept call passes all of them, plus the given index, to
 * ConvolveImageStandard_IL_MT.z.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedF64;

import java.util.function.IntConsumer;

public final class ConvolveIlF64Task implements IntConsumer {

	public final InterleavedF64 src;
	public final int srcOffset;
	public final int width;
	public final int numBands;
	public final InterleavedF64 dst;
	public final int dstOffset;
	public final double[] kernel;
	public final double[] rowBuffer;
	public final double[] tempBuffer;

	/**
	 * Only references are stored, so rowBuffer and tempBuffer are the same arrays in every accept
	 * call on this instance.
	 */
	public ConvolveIlF64Task(int srcOffset, int width, int numBands, int dstOffset, InterleavedF64 src, InterleavedF64 dst, double[] kernel, double[] rowBuffer, double[] tempBuffer) {
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.numBands = numBands;
		this.dst = dst;
		this.dstOffset = dstOffset;
		this.kernel = kernel;
		this.rowBuffer = rowBuffer;
		this.tempBuffer = tempBuffer;
	}

	/**
	 * The index is forwarded unchanged and is never checked here.
	 */
	@Override
	public final void accept (int i) {
		final double[] rowBuffer = this.rowBuffer;
		final double[] tempBuffer = this.tempBuffer;
		ConvolveImageStandard_IL_MT.z(this.src, this.srcOffset, this.width, this.numBands, this.dst, this.dstOffset, this.kernel, rowBuffer, tempBuffer, i);
	}

}
