/*
 * Holds string keys and labels shared through one singleton, INSTANCE, whose getters and setters
 * read and write static fields, so a value set through INSTANCE is seen by every other reader of
 * that field. Three rating labels and isFromSettingsScreen are final and have no setters. The
 * other seven strings are mutable, and each setter rejects null before storing.
 */
package com.zoho.rating;

import kotlin.jvm.internal.Intrinsics;

public final class StringConstants {
    /**
     * The only instance; accessor methods are instance methods, so callers go through INSTANCE
     * even though the state they touch is static.
     */
    public static final StringConstants INSTANCE = new StringConstants();
    /**
     * Fixed rating labels; being final with no setters, they cannot change at runtime.
     */
    public static final String ratingGood = "Good";
    public static final String ratingOkay = "Okay";
    public static final String ratingBad = "Bad";
    /**
     * Mutable shared keys: reassigning one through its setter changes it for all callers for the
     * life of the class.
     */
    public static String feedbackType = "Feedback Type";
    public static String needHelpFeedback = "Need Help";
    public static String lackFeatureFeedback = "Lack Feature";
    public static String othersFeedback = "Others";
    public static String isGoodOption = "isGoodOption";
    public static String isBadOption  = "isBadOption";
    public static String emotionsTag = "emotionsTag";

    public static String rate_emotion = "Rate_Emotion";

    /**
     * Final key with no accessor pair; read it directly.
     */
    public static final String isFromSettingsScreen="is_from_settings_screen";

    public final String getEmotionsTag() {
        return emotionsTag;
    }

    public final void setEmotionsTag(String str) {
        // Throws NullPointerException on a null argument, so the stored field never becomes null
        // through this setter.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        emotionsTag = str;
    }

    public final String getFeedbackType() {
        return feedbackType;
    }

    public final void setFeedbackType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        feedbackType = str;
    }

    public final String getLackFeatureFeedback() {
        return lackFeatureFeedback;
    }

    public final void setLackFeatureFeedback(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        lackFeatureFeedback = str;
    }

    public final String getNeedHelpFeedback() {
        return needHelpFeedback;
    }

    public final void setNeedHelpFeedback(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        needHelpFeedback = str;
    }

    public final String getOthersFeedback() {
        return othersFeedback;
    }

    public final void setOthersFeedback(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        othersFeedback = str;
    }

    public final String getRate_emotion() {
        return rate_emotion;
    }

    public final void setRate_emotion(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        rate_emotion = str;
    }

    /**
     * Despite the is- prefix, this returns the stored key string, not a boolean.
     */
    public final String isBadOption() {
        return isBadOption;
    }

    public final void setBadOption(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        isBadOption = str;
    }

    public final String isGoodOption() {
        return isGoodOption;
    }

    public final void setGoodOption(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        isGoodOption = str;
    }

}
