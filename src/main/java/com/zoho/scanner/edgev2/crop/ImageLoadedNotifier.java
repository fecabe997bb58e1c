/*
 * Runnable that logs under the ZCropper tag, then calls imageLoadedSuccess on the
 * imageLoadedListener held in the given holder.
 */
package com.zoho.scanner.edgev2.crop;

import logging.Logger2;

public final class ImageLoadedNotifier implements Runnable {
    public final ZCropper.ListenerHolder listener;

    @Override
    public final void run() {
        Logger2.e("ZCropper", "imageLoadedSuccess");
        this.listener.imageLoadedListener.imageLoadedSuccess();
    }

    public ImageLoadedNotifier(ZCropper.ListenerHolder listener) {
        this.listener = listener;
    }
}
