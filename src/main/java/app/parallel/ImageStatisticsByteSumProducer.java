/*
 * Wraps fixed bounds and a byte array for ImplImageStatistics_MT.v. accept hands over all five
 * fields plus its int argument and returns the resulting Number unchanged.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsByteSumProducer implements IntProducerNumber {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int stride;
	public final byte[] input;

	/**
	 * input is the fourth parameter and stride the fifth, the reverse of the forwarded order. The
	 * array is shared, not copied.
	 */
	public ImageStatisticsByteSumProducer(int startX,
										  int endX,
										  int startY,
										  byte[] input,
										  int stride) {
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.stride = stride;
		this.input = input;
	}

	@Override
	public final Number accept(int value) {
		return ImplImageStatistics_MT
			.v(this.startX, this.endX, this.startY, this.stride, this.input, value);
	}
}
