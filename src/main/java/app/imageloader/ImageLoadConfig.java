package app.imageloader;

import functions.Function1;

import stdlib.Unit;

// Class: app.imageloader.ImageLoadConfig
public final class ImageLoadConfig {

    public Function1<? super ImageState, Unit> onStateChanged;
    public boolean isLoading;
    public String errorMessage;
    public Integer placeholderRes;
}
