/*
 * Coroutine body that starts a manual crop of one captured image on the fragment's edge detector,
 * passing a CropResultListener so the page callback gets the result. B is the entry point: D
 * builds a fresh copy bound to the given continuation, and K runs the body with the unit value.
 * Every copy carries the same fragment, metadata and callback.
 */
package app.camera;

import android.content.Context;

import com.zoho.scanner.edgev2.detector.EdgeDetector;
import com.zoho.scanner.edgev2.models.ImageMetaData;
import dt.o_2;
import dt.u_2;
import app.dispatch.e0_2;
import ht.d_2;
import app.coroutines.a_2;
import kt.e_2;
import kt.i_2;
import st.p_2;
import kotlin.jvm.internal.Intrinsics;

@e_2(c = "com.zoho.scanner.edgev2.fragments.CameraFragment$getCroppedImage$2", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class CroppedImageCoroutine extends i_2 implements p_2 {
    public final CameraFragment fragment;
    public final ImageMetaData imageMetaData;
    public final CameraFragment.PageAdder resultCallback;

    public CroppedImageCoroutine(CameraFragment cameraFragment, ImageMetaData imageMetaData, CameraFragment.PageAdder pageAdder, d_2 continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
        this.imageMetaData = imageMetaData;
        this.resultCallback = pageAdder;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        return ((CroppedImageCoroutine) D((d_2) obj2, (e0_2) obj)).K(u_2.a);
    }

    @Override
    public final d_2 D(d_2 continuation, Object obj) {
        return new CroppedImageCoroutine(this.fragment, this.imageMetaData, this.resultCallback, continuation);
    }

    @Override
    public final Object K(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        o_2.b(obj);
        EdgeDetector edgeDetector = (EdgeDetector) this.fragment.edgeDetector.getValue();
        Context context = this.fragment.appContext;
        // Throws if the fragment's appContext is null, before any crop starts.
        Intrinsics.checkNotNull(context);
        ImageMetaData imageMetaData = this.imageMetaData;
        // Reads from the uncropped path and writes to the cropped path, using the metadata's point
        // list. The body never suspends: it only starts the crop, and the outcome arrives later
        // through the listener.
        edgeDetector.startManualCropFromPath(context, 1, imageMetaData.getUnCroppedImagePath(), imageMetaData.getCroppedImagePath(), 0, imageMetaData.getPointList(), new CropResultListener(this.resultCallback, this.imageMetaData));
        return u_2.a;
    }
}
