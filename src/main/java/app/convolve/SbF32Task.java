/*
 * Holds a source and a destination, both GrayF32, a source offset, the width and height, and three
 * float arrays. Each accept call passes them with its index to ConvolveImageStandard_SB_MT.i.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class SbF32Task implements IntConsumer {

	public final GrayF32 dst;
	public final GrayF32 src;
	public final int srcOffset;
	public final int width;
	public final int height;
	public final float[] buffer;
	public final float[] kernelBuffer;
	public final float[] workBuffer;

	/**
	 * dst and src have the same type, and so do all three float[] arrays, so the argument order is
	 * checked only by position.
	 */
	public SbF32Task(int srcOffset, int width, int height, GrayF32 dst, GrayF32 src, float[] buffer, float[] kernelBuffer, float[] workBuffer) {
		this.dst = dst;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.height = height;
		this.buffer = buffer;
		this.kernelBuffer = kernelBuffer;
		this.workBuffer = workBuffer;
	}

	@Override
	public final void accept (int i) {
		final float[] kernelBuffer = this.kernelBuffer;
		final float[] workBuffer = this.workBuffer;
		ConvolveImageStandard_SB_MT.i(this.dst, this.srcOffset, this.src, this.width, this.height, this.buffer, kernelBuffer, workBuffer, i);
	}

}
