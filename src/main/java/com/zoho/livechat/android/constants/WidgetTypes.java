/*
 * Gives the string identifiers of the interactive widget kinds, mostly lower-case and hyphenated.
 * Most share a name with a MessageTypes integer code, such as CALENDAR and WIDGET_CALENDAR (14),
 * but no mapping between the two appears here.
 */
package com.zoho.livechat.android.constants;

public class WidgetTypes {
    public static final String IMAGES = "images";
    public static final String SINGLE_SELECTION = "select";
    public static final String LINK = "links";
    public static final String HAPPINESS_RATING  = "happiness-rating";
    public static final String LIKE_RATING = "like";
    public static final String MULTI_SELECTION = "multiple-select";
    public static final String CALENDAR = "calendar";
    public static final String STAR_RATING = "star-rating";
    public static final String RANGE_CALENDAR = "range-calendar";
    public static final String TIME_SLOTS = "timeslots";
    public static final String DATE_TIME_SLOTS = "date-timeslots";
    public static final String LOCATION = "location";
    public static final String SLIDER = "slider";
    public static final String RANGE_SLIDER = "range-slider";
    /**
     * "articles" and "url" also appear as BroadcastMessage.ARTICLES and ClientAction.TYPE_URL, so
     * a bare string does not show which set it came from.
     */
    public static final String ARTICLES = "articles";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String TEL = "tel";
    public static final String URL = "url";
    public static final String SINGLE_PRODUCT = "single-product";
    public static final String MULTIPLE_PRODUCT = "multiple-product";
    public static final String DROPDOWN = "drop-down";
    public static final String SUGGESTIONS = "suggestions";
}
