package app.image;

import android.graphics.drawable.Drawable;

import dc.i_2;

import nb.h_2;
import nb.m_2;

import pb.l_2;

import ub.p_2;

/**
 * Subclass of the options type whose overrides only narrow the return to AppRequestOptions, so
 * chained calls keep this type. Each override must keep the cast, or a chain would fall back to
 * the base type.
 */
public final class AppRequestOptions extends i_2 {

    @Override
    public final dc.a_2 A(h_2 option, p_2 value) {
        return (AppRequestOptions) super.A(option, value);
    }

    @Override
    public final dc.a_2 B(gc.b_2 key) {
        return (AppRequestOptions) super.B(key);
    }

    @Override
    public final dc.a_2 C(float f) {
        return (AppRequestOptions) super.C(f);
    }

    /**
     * The argument is ignored and true is always passed on, so D(false) behaves the same as
     * D(true).
     */
    @Override
    public final dc.a_2 D(boolean value) {
        return (AppRequestOptions) super.D(true);
    }

    /**
     * Routes through G with true instead of super.F, matching how TypedRequestBuilder.F is
     * written.
     */
    @Override
    public final dc.a_2 F(m_2 transformation) {
        return (AppRequestOptions) G(transformation, true);
    }

    @Override
    @SafeVarargs
    public final dc.a_2 I(m_2... transformations) {
        return (AppRequestOptions) super.I(transformations);
    }

    @Override
    public final dc.a_2 J() {
        return (AppRequestOptions) super.J();
    }

    /**
     * Merges another options object into this one and returns this type; AppRequestManager.q uses
     * it to convert foreign options.
     */
    public final AppRequestOptions applyOptions(i_2 requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }

    @Override
    public final dc.a_2 a(dc.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final dc.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final dc.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * clone delegates to g_5, so both give the same copy behaviour.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.g_5();
    }

    @Override
    public final dc.a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public final dc.a_2 f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public final dc.a_2 g_5() {
        return (AppRequestOptions) super.g_5();
    }

    @Override
    public final dc.a_2 i(Class cls) {
        return (AppRequestOptions) super.i(cls);
    }

    @Override
    public final dc.a_2 j(l_2 strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public final dc.a_2 k(p_2 value) {
        return (AppRequestOptions) super.k(value);
    }

    @Override
    public final dc.a_2 m(Drawable drawable) {
        return (AppRequestOptions) super.m(drawable);
    }

    @Override
    public final dc.a_2 n(Drawable drawable) {
        return (AppRequestOptions) super.n(drawable);
    }

    @Override
    public final dc.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    /**
     * Sets H directly and returns this without calling super.q, so any other work the parent q
     * does is skipped here.
     */
    @Override
    public final dc.a_2 q() {
        H = true;
        return this;
    }

    @Override
    public final dc.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final dc.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final dc.a_2 t() {
        return (AppRequestOptions) super.t();
    }

    @Override
    public final dc.a_2 v(int i, int i2) {
        return (AppRequestOptions) super.v(i, i2);
    }

    @Override
    public final dc.a_2 w(Drawable drawable) {
        return (AppRequestOptions) super.w(drawable);
    }

    @Override
    public final dc.a_2 x() {
        return (AppRequestOptions) super.x();
    }
}
