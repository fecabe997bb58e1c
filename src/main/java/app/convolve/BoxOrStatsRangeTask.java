/*
 * Stores the inputs for one of two range-based routines and picks between them with mode, which is
 * fixed by the constructor used. The constructor taking IWorkArrays and a GrayS32 sets 0, and the
 * one taking an ArrayList and an int[] sets 1. Two Object fields hold different types in each
 * mode, and accept casts them back before forwarding the range bounds.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveBox_MT;
import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import boofcv.concurrency.IWorkArrays;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;

import java.util.ArrayList;

public final class BoxOrStatsRangeTask implements IntRangeConsumer {

	// 0: box convolution, otherwise: image statistics
	public final int mode;
	/**
	 * Holds the IWorkArrays in mode 0 and the int[] histogram buffer in mode 1. A value that does
	 * not match the mode makes the cast in accept throw ClassCastException.
	 */
	public final Object workArray;
	public final GrayU8 src;
	public final int srcOffset;
	public final int width;
	public final int height;
	/**
	 * Holds the GrayS32 output in mode 0 and the ArrayList of histograms in mode 1.
	 */
	public final Object listOrOutput;

	public BoxOrStatsRangeTask(IWorkArrays workArray, GrayU8 src, int srcOffset, GrayS32 output, int width, int height) {
		this.mode = 0;
		this.workArray = workArray;
		this.src = src;
		this.srcOffset = srcOffset;
		this.listOrOutput = output;
		this.width = width;
		this.height = height;
	}

	/**
	 * The ints come first here and the image follows them, unlike the mode 0 constructor.
	 */
	public BoxOrStatsRangeTask(int srcOffset, int width, int height, GrayU8 src, ArrayList list, int[] histBuffer) {
		this.mode = 1;
		this.workArray = histBuffer;
		this.src = src;
		this.srcOffset = srcOffset;
		this.width = width;
		this.height = height;
		this.listOrOutput = list;
	}

	@Override
	public final void accept (int rangeMin, int rangeMax) {
		switch (mode) {
			case 0:
				final IWorkArrays workArray = (IWorkArrays)this.workArray;
				final GrayU8 src = this.src;
				final int srcOffset = this.srcOffset;
				final GrayS32 output = (GrayS32)this.listOrOutput;
				ImplConvolveBox_MT.h(workArray, src, srcOffset, output, this.width, this.height, rangeMin, rangeMax);
				break;
			// Every mode other than 0 lands here, and only the second constructor sets a nonzero
			// mode.
			default:
				final GrayU8 src1 = this.src;
				final int srcOffset1 = this.srcOffset;
				final int width = this.width;
				final ArrayList outputHistograms = (ArrayList)this.listOrOutput;
				final int[] histValuesBuffer = (int[])this.workArray;
				ImplImageStatistics_MT.t0(histValuesBuffer, src1, srcOffset1, width, this.height, outputHistograms, rangeMin, rangeMax);
				break;
		}
	}

}
