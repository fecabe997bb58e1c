/*
 * Mutable settings for ImageViewTarget: a state callback it invokes after updates, plus an
 * errorMessage it compares with the view's tag.
 */
package app.imageloader;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Class: app.imageloader.ImageLoadConfig
public final class ImageLoadConfig {

    public Function1<? super ImageState, Unit> onStateChanged;
    public boolean isLoading;
    public String errorMessage;
    public Integer placeholderRes;
}
