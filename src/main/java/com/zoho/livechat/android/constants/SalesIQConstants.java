/*
 * Gathers string and numeric constants shared across the SDK. These cover preference file and
 * database names, keys for stored chat ids and feedback data, broadcast actions and message
 * values, info-message and chat-component keys, a phone-number pattern, permission request codes,
 * theme and platform names, and local error codes paired with messages. Nested classes only group
 * related values; nothing here holds state or logic.
 */
package com.zoho.livechat.android.constants;

public final class SalesIQConstants {
	public static final String SIQ_OPERATIONS_PREFS = "siq_session";
	public static final String SIQ_PERMISSION_PREFS = "siq_permission";
	/**
	 * LDChatConfig.setUnsent builds its intent with the literal "receivelivechat" rather than this
	 * constant, so changing the value here does not change that intent.
	 */
	public static final String CHAT_RECEIVER = "receivelivechat";
	public static final String ARTICLES_RECEIVER = "receivearticles";
	public static final String LOCATION_RECEIVER = "locationreceiver";
	public static final String LOG_TAG = "Mobilisten";
	public static final long DEFAULT_TIMEOUT = 30000;
	public static final long FILE_UPLOAD_SIZE = 50000000;
	public static final String SIQ_DBNAME = "siq_mobilisten.db";
	public static final String TIMEOUT = "timeout";
	public static final String CHID = "chid";
	public static final String PROACTIVE_CHID = "proactive_chid";
	public static final String PROACTIVE_RECEIVED_MSGID = "proactive_received_msgid";
	public static final String TEMP_CHID = "temp_chid";
	public static final String TRIGGER_TEMP_CHID = "trigger_temp_chid";
	public static final String FEEDBACK_MESSAGE_TIME = "feedback_message_time";
	public static final String FEEDBACK_MESSAGE_ID = "feedback_message_id";
	/**
	 * The value is "proactive_question_time" although the constant is named as an id. Anything
	 * matching raw stored keys must use that string.
	 */
	public static final String PROACTIVE_QUESTION_ID =  "proactive_question_time";
	public static final String VERSION_NAME = "2.3.1";
	public static final String SINGLETASK = "SINGLETASK";
	public static final String ARTICLES_API_CALLED = "ARTICLES_API_CALLED";
	public static final String CATEGORIES_API_CALLED = "CATEGORIES_API_CALLED";
	public static final String MOBILISTEN_LINK = "https://mobilisten.io/";
	public static final String FETCH_MESSAGES = "fetch_messages";
    public static final String FORM_SENDER = "form_sender";

    /**
     * LDChatConfig.setUnsent puts the literal "refreshchatlist", equal to REFRESH_CHAT_LIST, under
     * the "message" extra of a "receivelivechat" intent.
     */
    public static final class BroadcastMessage {
        public static final String CHAT_TIMER_START = "chattimerstart";
        public static final String CHAT_TIMER_END = "endchattimer";
        public static final String CLOSE_UI = "closeui";
        public static final String APP_STATUS = "appstatus";
        public static final String G_TRANSLATE = "g_translate";
        public static final String REFRESH_CHAT = "refreshchat";
        public static final String REFRESH_CHAT_LIST = "refreshchatlist";
        public static final String ARTICLES = "articles";
        /**
         * Unlike its neighbours this value is a digit string, so it only matches a comparison
         * against "201" as text.
         */
        public static final String IMAGECLICK = "201";
        public static final String DEPARTMENTS = "depts";
        public static final String ARTICLES_VOTE = "articles_vote";
        public static final String TYPING = "ontyping";
        public static final String CHECK_SHARE_SCREENSHOT = "checkandshareScreenshot";
        public static final String SEARCH_ARTICLES = "search_articles";
        public static final String LOCATION_SUGGESTIONS = "location_suggestions";
        public static final String SYNC_CONVERSATION = "sync_conv";
    }

    public static final class ChatImage {
        public static final String IMAGEID = "IMAGEID";
        public static final String IMAGEFNAME = "IMAGEFNAME";
        public static final String IMAGEDNAME = "IMAGEDNAME";
        public static final String IMAGEURI = "IMAGEURI";
        public static final String IMAGETIME = "IMAGETIME";
    }


    public static final class InfoMessage {
        public static final String ADDSUPPORTREP= "ADDSUPPORTREP";
        public static final String FORWARD_SUPPORT = "FORWARD_SUPPORT";
        public static final String JOIN_SUPPORT = "JOIN_SUPPORT";
        public static final String ACCEPT_FORWARD = "ACCEPT_FORWARD";
        public static final String REOPEN = "REOPEN";
        public static final String ACCEPT_TRANSFER = "ACCEPT_TRANSFER";
        public static final String END_CHAT = "END_CHAT";
        public static final String MISSED_CHAT = "MISSED_CHAT";
    }
    public static final class Regex {
        /**
         * One capturing group with no ^ or $ anchors. It takes an optional country code of one to
         * three digits with an optional plus and separators. That is followed either by a 3-3-4 or
         * 3-3-5 digit grouping with optional parentheses, dash, dot or space separators and an
         * optional "x" extension, or by a bare run of 8 to 11 digits. For example "+1 (555)
         * 123-4567" matches as +1, space, (555, ") ", 123, "-", 4567.
         */
        public static final String PHONE = "((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))";
    }

    public static final class ClientAction {
        public static final String TYPE_ACTION  = "client_action";
        public static final String TYPE_URL = "url";

    }

    public static final class ChatComponents {
        public static final String VISITOR_NAME = "visitor_name";
        public static final String MEDIA_CAPTURE = "media_capture";
        public static final String FILE_SHARE = "file_share";
        public static final String VOICE_MESSAGE = "voice_message";
        public static final String EMAIL_TRANSCRIPT = "email_transcript";
        public static final String RATING = "component_rating";
        public static final String FEEDBACK = "component_feedback";
        public static final String OPERATOR_IMAGE = "component_operator_image";
        public static final String SCREEN_SHOT = "screen_shot";
        public static final String PRECHAT_FORM = "prechat_form";
    }
    /**
     * Distinct values, so a permission result can be matched to the location request (400) or the
     * storage request (401).
     */
    public static final class PermissionConstants {
        public static final int  PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 400;
        public static final int PERMISSION_EXTERNAL_STORAGE = 401;
    }

    /**
     * DARK_ACTIONBAR's value drops the underscore, so string comparisons must use "DARKACTIONBAR".
     */
    public static final class Theme {
        public static final String LIGHT = "LIGHT";
        public static final String DARK  = "DARK";
        public static final String DARK_ACTIONBAR  = "DARKACTIONBAR";
    }

    public static final class SuggestionViewStyle {
        public static final String HORIZONTAL = "HORIZONTAL";
        public static final String VERTICAL = "VERTICAL";
    }

    public static final class Platform {
        public static final String PLATFORM_NAME = "PLATFORM_NAME";
        public static final String ANDROID = "Android";
        public static final String REACT_NATIVE = "ReactNative-Android";
    }

    /**
     * Each code is paired with the message constant after it. The nested Image codes 606 and 607
     * sit between 605 and 608, so no two codes in LocalAPI and Image are equal.
     */
    public static final class LocalAPI {
        public static final int NO_INTERNET_CODE = 600;
        public static final String NO_INTERNET_MESSAGE = "no network connection";
        public static final int TRYCATCH_EXCEPTION_CODE = 601;
        public static final String TRYCATCH_EXCEPTION_MESSAGE = "trycatch exception";
        public static final int NO_ARTICLE_CODE = 603;
        public static final String NO_ARTICLE_MESSAGE = "no article found for the given id";
        public static final int SDK_DISABLED = 605;
        public static final String SDK_DISABLED_MESSAGE = "mobilisten disabled";
        public static final int INVALID_CATEGORYID_CODE = 608;
        public static final String INVALID_CATEGORYID_MESSAGE = "invalid category id";
        public static final int RESTAPI_FAILURE_CODE = 609;
        public static final String RESTAPI_FAILURE_MESSAGE = "salesiq api exception";

        public static class Image {
            public static final int INVALID_ATTENDERID_CODE = 606;
            public static final String INVALID_ATTENDERID_MESSAGE = "invalid attender id";
            public static final int IMAGE_LOADING_FAILED_CODE = 607;
            public static final String IMAGE_LOADING_FAILED_MESSAGE = "image loading failed";
        }
    }
}
