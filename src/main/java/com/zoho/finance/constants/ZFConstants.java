/*
 * Groups shared integer codes: autocomplete kinds, negative error codes, and request codes for
 * attachment sources. It also holds three mileage action strings.
 */
package com.zoho.finance.constants;

public class ZFConstants {
    /**
     * The autocomplete kinds are distinct values from 1 to 10, with 3 unused in this class.
     */
    public static final int CITY_AUTOCOMPLETE = 5;
    public static final int USER_AUTOCOMPLETE = 1;
    public static final int CUSTOMER_AUTOCOMPLETE = 2;
    public static final int BATCH_AUTOCOMPLETE = 4;
    public static final int ITEM_AUTOCOMPLETE = 6;
    public static final int SALES_ITEM_AUTOCOMPLETE = 7;
    public static final int PURCHASE_ITEM_AUTOCOMPLETE = 8;
    public static final int TRIPS_ITEM_AUTOCOMPLETE = 9;
    public static final int COUPON_AUTOCOMPLETE = 10;

    /**
     * Both error codes are negative, which keeps them apart from every other code in this class.
     */
    public static final int IAM_ERROR_CODE = -3;
    public static final int INVALID_REQUEST_TYPE_ERROR_CODE = -4;

    public static final String MILEAGE_ACTION_STOP = "mileage_action_stop";
    public static final String MILEAGE_ACTION_START = "mileage_action_start";
    public static final String MILEAGE_GOOGLE_API_DISCONNECTED = "mileage_googleapi_disconnected";
    /**
     * The distinct values 100, 101 and 102 let a handler tell the three attachment sources apart.
     */
    public static final int ZF_MULTIPLE_ATTACHMENT_OPEN_CAMERA = 100;
    public static final int ZF_MULTIPLE_ATTACHMENT_PICK_FILE = 101;
    public static final int ZF_MULTIPLE_ATTACHMENT_OPEN_DOCUMENTS = 102;
}
