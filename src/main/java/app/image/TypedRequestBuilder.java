package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zoho.livechat.android.ui.fragments.ArticleInfoFragment$b;

import nb.h_2;
import nb.m_2;

import pb.l_2;

import ub.p_2;

/**
 * Request builder whose overrides only narrow return types to TypedRequestBuilder so a chain keeps
 * this class and its added helpers.
 */
public final class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * The no-argument constructor always throws, so instances can only come from the four-argument
     * constructor.
     */
    public TypedRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    public TypedRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final dc.a_2 A(h_2 option, p_2 value) {
        return (TypedRequestBuilder) super.A(option, value);
    }

    @Override
    public final dc.a_2 C(float f) {
        return (TypedRequestBuilder) super.C(f);
    }

    /**
     * The argument is ignored and true is always forwarded.
     */
    @Override
    public final dc.a_2 D(boolean value) {
        return (TypedRequestBuilder) super.D(true);
    }

    @Override
    public final dc.a_2 F(m_2 transformation) {
        return (TypedRequestBuilder) G(transformation, true);
    }

    @Override
    public final dc.a_2 J() {
        return (TypedRequestBuilder) super.J();
    }

    @Override
    public final RequestBuilder K(dc.h_2 handler) {
        return (TypedRequestBuilder) super.K(handler);
    }

    @Override
    public final RequestBuilder L_2(dc.a_2 options) {
        return (TypedRequestBuilder) super.L_2(options);
    }

    @Override
    public final RequestBuilder N_2() {
        return (TypedRequestBuilder) super.N_2();
    }

    /**
     * Both R and S load through T, so an Object source and a String source take the same path.
     */
    @Override
    public final RequestBuilder R(Object source) {
        return (TypedRequestBuilder) T(source);
    }

    @Override
    public final RequestBuilder S(String source) {
        return (TypedRequestBuilder) T(source);
    }

    @Override
    @Deprecated
    public final RequestBuilder V() {
        return (TypedRequestBuilder) super.V();
    }

    /**
     * Typed alias for K that keeps TranscodeType in the result, avoiding a raw cast at call sites.
     */
    public final TypedRequestBuilder<TranscodeType> withHandler(dc.h_2<TranscodeType> handler) {
        return (TypedRequestBuilder) super.K(handler);
    }

    public final TypedRequestBuilder<TranscodeType> applyOptions(dc.a_2<?> options) {
        return (TypedRequestBuilder) super.L_2(options);
    }

    /**
     * Options are merged through L_2, not super.a, so both entry points share the same merge.
     */
    @Override
    public final dc.a_2 a(dc.a_2 options) {
        return (TypedRequestBuilder) super.L_2(options);
    }

    @Override
    public final TypedRequestBuilder Q(ArticleInfoFragment$b callback) {
        return (TypedRequestBuilder) super.Q(callback);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> w(Drawable drawable) {
        return (TypedRequestBuilder) super.w(drawable);
    }

    @Override
    public final TypedRequestBuilder B(gc.b_2 key) {
        return (TypedRequestBuilder) super.B(key);
    }

    /**
     * clone and g_5 both copy through N_2.
     */
    @Override
    public final Object clone() {
        return (TypedRequestBuilder) super.N_2();
    }

    @Override
    public final TypedRequestBuilder W(TypedRequestBuilder request) {
        return (TypedRequestBuilder) super.W(request);
    }

    @Override
    public final TypedRequestBuilder X(wb.h_2 option) {
        return (TypedRequestBuilder) super.X(option);
    }

    @Override
    public final dc.a_2 g_5() {
        return (TypedRequestBuilder) super.N_2();
    }

    @Override
    public final dc.a_2 i(Class cls) {
        return (TypedRequestBuilder) super.i(cls);
    }

    @Override
    public final dc.a_2 j(l_2 strategy) {
        return (TypedRequestBuilder) super.j(strategy);
    }

    @Override
    public final dc.a_2 k(p_2 value) {
        return (TypedRequestBuilder) super.k(value);
    }

    @Override
    public final dc.a_2 m(Drawable drawable) {
        return (TypedRequestBuilder) super.m(drawable);
    }

    @Override
    public final dc.a_2 n(Drawable drawable) {
        return (TypedRequestBuilder) super.n(drawable);
    }

    /**
     * Sets H and returns this without calling super.q, the same as AppRequestOptions.q.
     */
    @Override
    public final dc.a_2 q() {
        H = true;
        return this;
    }

    @Override
    public final dc.a_2 r() {
        return (TypedRequestBuilder) super.r();
    }

    @Override
    public final dc.a_2 s() {
        return (TypedRequestBuilder) super.s();
    }

    @Override
    public final dc.a_2 t() {
        return (TypedRequestBuilder) super.t();
    }

    @Override
    public final dc.a_2 v(int i, int i2) {
        return (TypedRequestBuilder) super.v(i, i2);
    }

    @Override
    public final dc.a_2 x() {
        return (TypedRequestBuilder) super.x();
    }
}
