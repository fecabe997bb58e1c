package app.image;

import ui.layout.j_2;
import ui.layout.o_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request manager that hands out TypedRequestBuilder and keeps default options as
 * AppRequestOptions.
 */
public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, j_2 lifecycle, o_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Builds the typed builder from the inherited r and s fields so every request made here uses
     * the subclass.
     */
    @Override
    public final RequestBuilder c(Class cls) {
        return new TypedRequestBuilder<>(r, this, cls, s);
    }

    @Override
    public final RequestBuilder i() {
        return (TypedRequestBuilder) super.i();
    }

    /**
     * Options that are not already AppRequestOptions are merged into a new AppRequestOptions, so
     * stored options always have the subclass type.
     */
    @Override
    public final void q(dc.i_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.q(requestOptions);
        } else {
            super.q(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
