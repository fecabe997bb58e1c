package app.scan2;

import capture.FrameListener;

import dt.f_2;
import dt.n_2;
import dt.o_2;

import app.dispatch.j_2;

import java.lang.reflect.Method;
import java.util.ArrayList;

import qu.z_2;

import yx.b_2;
import yx.d_2;
import yx.k_2;
import yx.m_2;
import yx.x_2;

/**
 * Has two roles. The singleton's callback holds a list of frame listeners. An instance built with
 * a continuation delivers call results to that continuation.
 */
public final class ScanManager implements d_2 {
    public static ScanManager instance = null;
    public Object callback;

    public ScanManager() {}

    /**
     * The list starts as four null slots, so indexes 0 to 3 can be replaced without growing it.
     * Readers must skip null entries.
     */
    public static ScanManager getInstance() {
        if (instance == null) {
            ScanManager obj = new ScanManager();
            instance = obj;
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

    /**
     * A transport failure resumes the continuation with a failure wrapper built from the error.
     */
    @Override
    public void a(b_2 call, Throwable error) {
        n_2.a_2 failure = o_2.a(error);
        Object continuation = this.callback;
        ((j_2) continuation).r(failure);
    }

    @Override
    public void b(b_2 call, x_2 response) {
        // A successful status with a null body fails with a message naming the declaring class and
        // method taken from the request's invocation tag.
        if (response.a.h()) {
            Object body = response.b;
            if (body == null) {
                z_2 request = call.h();
                Object invocationTag = m_2.class.cast(request.e.get(m_2.class));

                // Without the tag this throws instead of resuming the continuation.
                if (invocationTag == null) {
                    f_2 missingTag = new f_2();
                    throw missingTag;
                }
                m_2 invocation = (m_2) invocationTag;

                Method method = invocation.a;
                Class<?> cls = method.getDeclaringClass();
                StringBuilder sb = new StringBuilder("Response from ");
                sb.append(cls.getName());
                sb.append(".");
                sb.append(method.getName());
                sb.append(" was null but response body type was declared as non-null");
                f_2 cause = new f_2(sb.toString());
                n_2.a_2 failure = o_2.a(cause);
                Object continuation = this.callback;
                ((j_2) continuation).r(failure);
                return;
            }
            Object continuation = this.callback;
            ((j_2) continuation).r(body);
            return;
        }

        // A non-success status resumes with a failure that wraps the whole response.
        Throwable thr = new k_2(response);

        n_2.a_2 failure2 = o_2.a(thr);

        Object continuation = this.callback;

        ((j_2) continuation).r(failure2);
    }
}
