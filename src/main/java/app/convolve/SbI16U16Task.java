/*
 * Holds a GrayU16 source, a GrayI16 destination, a source offset, the width and height, two short
 * buffers and an int work buffer. Each accept call passes them with its index to
 * ConvolveImageStandard_SB_MT.F.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class SbI16U16Task implements IntConsumer {

	public final GrayI16 dst;
	public final GrayU16 src;
	public final int srcOffset;
	public final int width;
	public final int height;
	public final short[] buffer1;
	public final int[] workBuffer;
	public final short[] buffer2;

	/**
	 * workBuffer precedes buffer1 here but follows it in the call, and buffer1 and buffer2 share
	 * the type short[].
	 */
	public SbI16U16Task(int srcOffset, int width, int height, GrayI16 dst, GrayU16 src, int[] workBuffer, short[] buffer1, short[] buffer2) {
		this.dst = dst;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.height = height;
		this.buffer1 = buffer1;
		this.workBuffer = workBuffer;
		this.buffer2 = buffer2;
	}

	@Override
	public final void accept (int i) {
		final int[] workBuffer = this.workBuffer;
		final short[] buffer2 = this.buffer2;
		ConvolveImageStandard_SB_MT.F(this.dst, this.srcOffset, this.src, this.width, this.height, this.buffer1, workBuffer, buffer2, i);
	}

}
