/*
 * Holds a GrayU8 source, a GrayS32 destination, a source offset, the width and height, a byte
 * buffer and two int arrays. Each accept call passes them with its index to
 * ConvolveImageStandard_SB_MT.a.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveSbS32U8AltTask implements IntConsumer {

	public final GrayS32 dst;
	public final GrayU8 src;
	public final int srcOffset;
	public final int width;
	public final int height;
	public final byte[] buffer;
	public final int[] kernelIndex;
	public final int[] workBuffer;

	/**
	 * kernelIndex and workBuffer are both int[], as are srcOffset, width and height ints, so their
	 * order must match the call in accept.
	 */
	public ConvolveSbS32U8AltTask(int srcOffset, int width, int height, GrayS32 dst, GrayU8 src, byte[] buffer, int[] kernelIndex, int[] workBuffer) {
		this.dst = dst;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.height = height;
		this.buffer = buffer;
		this.kernelIndex = kernelIndex;
		this.workBuffer = workBuffer;
	}

	@Override
	public final void accept (int i) {
		final int[] kernelIndex = this.kernelIndex;
		final int[] workBuffer = this.workBuffer;
		ConvolveImageStandard_SB_MT.a(this.dst, this.srcOffset, this.src, this.width, this.height, this.buffer, kernelIndex, workBuffer, i);
	}

}
