/*
 * Bundles a GrayI16 source, a GrayU8 destination and two radii, and each accept call passes them
 * with its index to ImplConvolveBox_MT.g.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveBox_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class BoxU8I16Task implements IntConsumer {

	public final GrayU8 dst;
	public final GrayI16 src;
	public final int radiusX;
	public final int radiusY;

	/**
	 * Takes src before dst, while accept passes dst first.
	 */
	public BoxU8I16Task(GrayI16 src, GrayU8 dst, int radiusX, int radiusY) {
		this.dst = dst;
		this.src = src;
		this.radiusX = radiusX;
		this.radiusY = radiusY;
	}

	@Override
	public final void accept (int i) {
		final int radiusX = this.radiusX;
		final int radiusY = this.radiusY;
		ImplConvolveBox_MT.g(this.dst, this.src, radiusX, radiusY, i);
	}

}
