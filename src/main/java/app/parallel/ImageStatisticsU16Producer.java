/*
 * Binds a GrayU16 image and a band so that each accept returns the Number from
 * ImplImageStatistics_MT.k for its int argument.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;
import boofcv.struct.image.GrayU16;

public final class ImageStatisticsU16Producer implements IntProducerNumber {

	public final GrayU16 image;
	public final int band;

	/**
	 * band is taken first here, but image is passed first.
	 */
	public ImageStatisticsU16Producer(int band,
									  GrayU16 image) {
		this.image = image;
		this.band = band;
	}

	@Override
	public final Number accept(int value) {
		return ImplImageStatistics_MT
			.k(this.image, this.band, value);
	}
}
