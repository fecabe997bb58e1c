/*
 * Lifecycle observer that runs peek when its owner reaches ON_CREATE and hide when it reaches
 * ON_DESTROY. peek checks Settings.canDrawOverlays and returns this observer when that check is
 * false.
 */
package com.zoho.accounts.zohoaccounts;

import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class FloatingView implements LifecycleObserver
{
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void hide() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public FloatingView peek() {
        if (Settings.canDrawOverlays(null) ) {
            throw null;
        }
        return  this;
    }

}
