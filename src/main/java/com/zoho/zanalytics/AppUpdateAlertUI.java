/*
 * Reads alert colors and the banner drawable from the app's resources through the engine context
 * on every call, with nothing cached, so values follow the current resource configuration.
 * AppUpdateAlert$2 uses getStrokeColor to fill the update button.
 */
package com.zoho.zanalytics;

import android.graphics.drawable.Drawable;

public class AppUpdateAlertUI {

    public static int getAccentColor(){
        return EngineImpl.getContext().getResources().getColor(R$color.alertAccent);
    }

    public static int getSecondaryColor(){
        return EngineImpl.getContext().getResources().getColor(R$color.alertSecondary);
    }

    public static int getDefaultColor(){
        return EngineImpl.getContext().getResources().getColor(R$color.alertDefault);
    }

    public static Drawable getBannerDrawable(){
        return EngineImpl.getContext().getResources().getDrawable(R$drawable.alertBanner);
    }

    public static int getStrokeColor(){
        return EngineImpl.getContext().getResources().getColor(R$color.alertStroke);
    }

    /**
     * Returns the same resource as getAccentColor.
     */
    public static int getHighlightColor(){
        return EngineImpl.getContext().getResources().getColor(R$color.alertAccent);
    }
}
