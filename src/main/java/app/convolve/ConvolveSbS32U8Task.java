/*
 * Holds a GrayU8 source and a GrayS32 destination with both offsets, a kernelSize, a byte buffer
 * and two int arrays. Each accept call passes them with its index to
 * ConvolveImageStandard_SB_MT.s.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveSbS32U8Task implements IntConsumer {

	public final GrayS32 dst;
	public final int srcOffset;
	public final GrayU8 src;
	public final int dstOffset;
	public final int kernelSize;
	public final byte[] srcBuffer;
	public final int[] kernelIndex;
	public final int[] tempBuffer;

	/**
	 * srcOffset, dstOffset and kernelSize are all ints, and kernelIndex and tempBuffer are both
	 * int[], so a swap compiles. The call places srcOffset after dst and dstOffset after src.
	 */
	public ConvolveSbS32U8Task(int srcOffset, int dstOffset, int kernelSize, GrayS32 dst, GrayU8 src, byte[] srcBuffer, int[] kernelIndex, int[] tempBuffer) {
		this.dst = dst;
		this.srcOffset = srcOffset;
		this.src = src;
		this.dstOffset = dstOffset;
		this.kernelSize = kernelSize;
		this.srcBuffer = srcBuffer;
		this.kernelIndex = kernelIndex;
		this.tempBuffer = tempBuffer;
	}

	@Override
	public final void accept (int i) {
		final int[] kernelIndex = this.kernelIndex;
		final int[] tempBuffer = this.tempBuffer;
		ConvolveImageStandard_SB_MT.s(this.dst, this.srcOffset, this.src, this.dstOffset, this.kernelSize, this.srcBuffer, kernelIndex, tempBuffer, i);
	}

}
