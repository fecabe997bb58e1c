/*
 * Bundles a GrayI16 source, a GrayS16 destination and two radii, and each accept call passes them
 * with its index to ImplConvolveBox_MT.f.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveBox_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class BoxI16S16Task implements IntConsumer {

	public final GrayS16 dst;
	public final GrayI16 src;
	public final int radiusX;
	public final int radiusY;

	/**
	 * The constructor takes src before dst, but accept passes dst first.
	 */
	public BoxI16S16Task(GrayI16 src, GrayS16 dst, int radiusX, int radiusY) {
		this.dst = dst;
		this.src = src;
		this.radiusX = radiusX;
		this.radiusY = radiusY;
	}

	@Override
	public final void accept (int i) {
		final int radiusX = this.radiusX;
		final int radiusY = this.radiusY;
		ImplConvolveBox_MT.f(this.dst, this.src, radiusX, radiusY, i);
	}

}
