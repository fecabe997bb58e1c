/*
 * Bundles arguments for one of three routines: a GrayS32 integral-kernel call, a GrayF32
 * pixel-math call or a GrayS16 gradient-to-edge call. accept forwards the stored values with its
 * int appended last.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.feature.detect.edge.impl.ImplGradientToEdgeFeatures_MT;
import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class l_2 implements IntConsumer {
	/** Selects which row operation {@link #accept} runs. */
	public final int a;
	public final int b;
	public final Object c;
	/**
	 * These are typed ImageGray so one field can hold GrayS32, GrayF32 or GrayS16 images,
	 * depending on the mode.
	 */
	public final ImageGray d;
	public final ImageGray e;

	public l_2( GrayS32 image, IntegralKernel source, GrayS32 output, int extra ) {
		a = 0;
		this.b = extra;
		this.c = source;
		this.d = image;
		this.e = output;
	}

	/**
	 * Kind 1 expects GrayF32 source and image; any other nonzero kind expects GrayS16 ones. Mode 0
	 * comes from the other constructor.
	 */
	public l_2( ImageGray source, ImageGray image, GrayF32 output, int extra, int kind ) {
		this.a = kind;
		this.c = source;
		this.d = image;
		this.e = output;
		this.b = extra;
	}

	@Override
	public void accept( int value ) {
		switch (a) {
		// Only this branch passes the extra int first; the other two pass it fourth.
		case 0 -> ImplIntegralImageConvolve_MT.c(b, (IntegralKernel)c,(GrayS32)d,(GrayS32)e, value);
		case 1 -> ImplPixelMath_MT.D0((GrayF32)c,(GrayF32)d,(GrayF32)e, b, value);
		default -> ImplGradientToEdgeFeatures_MT.h((GrayS16)c,(GrayS16)d,(GrayF32)e, b, value);
		}
	}
}
