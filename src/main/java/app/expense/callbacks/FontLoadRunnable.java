/*
 * Runnable whose mode picks one of two tasks. Mode 0 touches the map fragment's binding, throwing
 * if mBinding was never set. Any other mode loads an emoji font for an EmojiCompat
 * FontRequestMetadataLoader. It fetches the font info, builds a Typeface and a memory-mapped
 * buffer of the font file, creates a MetadataRepo from them and hands it to the loader's callback;
 * a failure goes to onFailed instead. Both outcomes end in cleanUp, and the callback is read under
 * mLock each time.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import app.binding.AbstractTabsBinding;
import kotlin.jvm.internal.Intrinsics;

import androidx.emoji2.text.MetadataRepo;

import androidx.core.provider.FontsContractCompat.FontInfo;

import java.nio.ByteBuffer;

import androidx.core.graphics.TypefaceCompat;

import androidx.core.graphics.TypefaceCompatUtil;

public final class FontLoadRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public FontLoadRunnable(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) this.target;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
                if (abstractTabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                abstractTabsBinding.viewPager.F.getClass();
                return;
            }
            default: {
                FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
                // A null callback means nothing waits for the result, so the whole load is
                // skipped.
                synchronized (loader.mLock) {
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = loader.retrieveFontInfo();
                    int resultCode = font.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.mLock) {
                        }
                    }
                    // Any code other than 0, the success code, fails the load; the exception is
                    // caught below and reported through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataStore;
                    // Each Trace.beginSection needs exactly one endSection. The catch blocks end
                    // the section before rethrowing, so the trace nesting stays balanced on
                    // failure too.
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper fontProviderHelper = loader.mFontProviderHelper;
                        Context context = loader.mContext;
                        fontProviderHelper.getClass();
                        FontInfo[] fonts = {font};
                        // Both the Typeface and the raw file bytes are needed: MetadataRepo.create
                        // reads the emoji metadata from the buffer and pairs it with the Typeface.
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.mContext, null, font.getUri());
                        // Either value being null means the font file could not be opened, which
                        // counts as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataStore = MetadataRepo.create(typeface, buffer);
                        } catch (Throwable createError) {
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded; a cleared callback drops the result.
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onLoaded(metadataStore);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable loadError) {
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onFailed(loadError);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
        }
    }
}
