/*
 * Binds a GrayF32 input, an integral kernel, an output and an offset so one int from accept
 * completes the single kernel call.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class d_2 implements IntConsumer {
	public final int a;
	public final IntegralKernel b;
	public final GrayF32 c;
	public final GrayF32 d;

	public d_2( GrayF32 input, IntegralKernel ker,
				GrayF32 out, int offset ) {
		// Offset goes first in the forwarded call; the accept value goes last.
		this.a = offset;
		this.b = ker;
		this.c = input;
		this.d = out;
	}

	@Override
	public void accept( int value ) {
		ImplIntegralImageConvolve_MT.f(a, b, c, d, value);
	}
}
