/*
 * Implements two unrelated callbacks, and the mode field picks the behavior in each. As an
 * IntRangeConsumer it passes a row range to one of two ImplConvertImage_MT routines. As a
 * CallbackToFutureAdapter Resolver it starts camera initialization and ties the given Completer to
 * it. The untyped first and second fields are cast differently on each path, so the mode must
 * match the objects passed in, or a ClassCastException is thrown when the task is used.
 */
package app.image.convert;

import android.content.Context;
import android.os.SystemClock;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayS8;

import camera.CameraInitRunnable;
import camera.CameraInitState;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import provider.CameraCallbackAdapter;
import provider.CameraSession;

import java.util.concurrent.Executor;

// Serves both as a row-range image conversion and as a camera initialization task, chosen by mode
public final class CameraXInitTask implements IntRangeConsumer , Resolver  {
	public final Object second;
	public final Object first;
	public final int mode;
	
	public CameraXInitTask(int mode, final Object first, final Object second) {
		this.mode = mode;
		this.first = first;
		this.second = second;
	}

	
	@Override
	public void accept(int row0, int row1) {
			// Mode 0 reads second as GrayF32 and first as GrayS64. Every other mode reads first as
			// GrayS32 and second as GrayS8.
			switch (mode) {
				case 0:
					ImplConvertImage_MT.Q ((GrayF32)second, (GrayS64)first, row0, row1);
					break;
					
					default: {
						ImplConvertImage_MT.T1((GrayS32)first, (GrayS8)second, row0, row1);
						break;
					}
			}
	}


	@Override
	public Object attachCompleter(Completer callback) {
		// Only mode 2 takes the provider path. Any other value, including 0, goes to default even
		// though default is written first, because Java matches case labels regardless of their
		// order.
		switch(mode) {
		default: {
			final CameraInitState state = (CameraInitState) first;
			final Executor appExecutor = state.executor;
			// The start time comes from elapsedRealtime. It is taken before the runnable is queued
			// and passed to it along with the completer.
			final long retryConfigGetStartTimeNs = SystemClock.elapsedRealtime();
			appExecutor.execute(new CameraInitRunnable(state, (Context) second,
					appExecutor, callback, retryConfigGetStartTimeNs));
			// The returned string is the debug tag that CallbackToFutureAdapter gives the
			// resulting future.
			return "CameraX initInternal";
		}
		case 2: {
			CameraSession session = (CameraSession) first;
			CameraInitState state = (CameraInitState) second;
			synchronized (session.lock) {
				// The chain starts from an already completed null future, is transformed by c_2
				// over state, and then reports to the completer through CameraCallbackAdapter. All
				// of it is built while session.lock is held.
				final ListenableFuture future = Futures.immediateFuture(null);
				final boofcv.abst.geo.bundle.c_2 asyncFunction;
				asyncFunction = new boofcv.abst.geo.bundle.c_2(
						state);
				final Executor executor = androidx.lifecycle.t_2.b();
				final ListenableFuture transformedFuture = Futures.transformAsync(future, asyncFunction, executor);
				final CameraCallbackAdapter resultCallback = new CameraCallbackAdapter(callback, state);
				final Executor executor2 = androidx.lifecycle.t_2.b();
				Futures.addCallback(transformedFuture, resultCallback, executor2);
				return "ProcessCameraProvider-initializeCameraX";
			}
			
		}
		}
	}
}
