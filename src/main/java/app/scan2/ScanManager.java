/*
 * Serves two separate roles through the one Object field callback. getInstance lazily makes a
 * process-wide singleton whose callback is a list of four null FrameListener slots, which
 * CameraSource's picture callback reads. The one-argument constructor instead stores a
 * Continuation, and the Retrofit Callback methods resume it with the call's body or a failure.
 * Those methods therefore work only on instances built that way.
 */
package app.scan2;

import listeners.FrameListener;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

public final class ScanManager implements Callback<Object> {
    public static ScanManager instance = null;
    public Object callback;

    public ScanManager() {}

    public static ScanManager getInstance() {
        if (instance == null) {
            ScanManager obj = new ScanManager();
            instance = obj;
            // Starts with four null entries, which readers such as CameraSource skip.
            obj.callback = new ArrayList(4);
            ArrayList<FrameListener> listeners = (ArrayList) instance.callback;
            listeners.add(null);
            listeners.add(null);
            listeners.add(null);
            listeners.add(null);
        }
        return instance;
    }

    public ScanManager(Object param) {
        this.callback = param;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable error) {
        // createFailure wraps the error so resumeWith rethrows it at the suspended call.
        Object failure = ResultKt.createFailure(error);
        Object continuation = this.callback;
        ((Continuation<Object>) continuation).resumeWith(failure);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // A 2xx response with a body resumes with that body. A null body becomes a
        // KotlinNullPointerException naming the service method, e.g. "Response from
        // app.Api.getItems was null but response body type was declared as non-null", which is
        // resumed as a failure. If the request has no Invocation tag, that exception is thrown
        // here instead of resuming. Any other status resumes with an HttpException failure.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body == null) {
                Request request = call.request();
                Object invocationTag = request.tag(Invocation.class);

                if (invocationTag == null) {
                    KotlinNullPointerException missingTag = new KotlinNullPointerException();
                    throw missingTag;
                }
                Invocation invocation = (Invocation) invocationTag;

                Method method = invocation.method();
                Class<?> cls = method.getDeclaringClass();
                StringBuilder sb = new StringBuilder("Response from ");
                sb.append(cls.getName());
                sb.append(".");
                sb.append(method.getName());
                sb.append(" was null but response body type was declared as non-null");
                KotlinNullPointerException cause = new KotlinNullPointerException(sb.toString());
                Object failure = ResultKt.createFailure(cause);
                Object continuation = this.callback;
                ((Continuation<Object>) continuation).resumeWith(failure);
                return;
            }
            Object continuation = this.callback;
            ((Continuation<Object>) continuation).resumeWith(body);
            return;
        }

        Throwable thr = new HttpException(response);

        Object failure2 = ResultKt.createFailure(thr);

        Object continuation = this.callback;

        ((Continuation<Object>) continuation).resumeWith(failure2);
    }
}
