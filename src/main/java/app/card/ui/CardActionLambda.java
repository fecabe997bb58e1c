package app.card.ui;

import android.content.Context;

import app.delegate.AppContextInterceptor;

import com.zoho.finance.common.BaseAppDelegate;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Builds the image loader's HTTP client, whose requests carry the delegate's headers for the
 * context.
 */
public final class CardActionLambda implements Function0 {
    public final int kind;

    public final Object target;

    public final Object context;

    public CardActionLambda(int kind, Object target, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient.Builder()
                .addInterceptor(new AppContextInterceptor((BaseAppDelegate) target, (Context) context))
                .build();
    }
}
