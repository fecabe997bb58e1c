/*
 * Subclasses Glide's RequestManager so requests come back as TypedRequestBuilder and its stored
 * default options are always AppRequestOptions. The asDrawable override relies on the inherited
 * version going through the overridden as(), and setRequestOptions converts any other options type
 * before storing it.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Builds the typed builder from the inherited glide and context fields so every request made here uses
     * the subclass.
     */
    @Override
    public final <ResourceType> TypedRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        return new TypedRequestBuilder<>(glide, this, cls, context);
    }

    @Override
    public final TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    protected final void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Applying the given options onto a fresh AppRequestOptions copies their settings, so
            // a plain RequestOptions with centerCrop is stored as an AppRequestOptions with
            // centerCrop.
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
