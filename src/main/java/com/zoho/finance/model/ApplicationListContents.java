/*
 * Holds one entry of an application list: an image value, a name, a description, a package name
 * and a header flag. The three constructors chain into one. The four-argument form supplies the
 * flag through a defaults mask, and the five-argument form checks the strings and assigns every
 * field.
 */
package com.zoho.finance.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationListContents {
    private int image;
    private String appName;
    private String appDescription;
    private String packageName;
    /**
     * Ends up false whenever the four-argument constructor is used.
     */
    private boolean isHeaderTitle;

    /**
     * Passes mask 16 and a null marker, so the delegated constructor replaces the false argument
     * with its default, and isHeaderTitle ends up false.
     */
    public ApplicationListContents(int image, String appName, String appDescription, String packageName) {
        this(image, appName, appDescription, packageName, false, 16, null);
    }

    public final String getAppDescription() {
        return this.appDescription;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final int getImage() {
        return this.image;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isHeaderTitle() {
        return this.isHeaderTitle;
    }

    public final void setAppDescription(String appDescription) {
        // The name, description and package name stay non-null, because each of their setters and
        // the main constructor reject null.
        Intrinsics.checkNotNullParameter(appDescription, "<set-?>");
        this.appDescription = appDescription;
    }

    public final void setAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setHeaderTitle(boolean isHeaderTitle) {
        this.isHeaderTitle = isHeaderTitle;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    /**
     * All three strings are checked before any field is assigned, so a null argument throws before
     * any field holds a value.
     */
    public ApplicationListContents(int image, String appName, String appDescription, String packageName, boolean isHeaderTitle) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appDescription, "appDescription");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.image = image;
        this.appName = appName;
        this.appDescription = appDescription;
        this.packageName = packageName;
        this.isHeaderTitle = isHeaderTitle;
    }

    // Bit 16 of the mask means isHeaderTitle takes its default value (false).
    public ApplicationListContents(int image, String appName, String appDescription, String packageName, boolean isHeaderTitle, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 16 with true gives false, and mask 0 with true keeps true. The marker
        // argument is not read.
        this(image, appName, appDescription, packageName, (defaultsMask & 16) != 0 ? false : isHeaderTitle);
    }
}
