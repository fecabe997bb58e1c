/*
 * Four request types, 0 to 3, cover each pairing of authenticated or unauthenticated with the two
 * target kinds. INSTANCE holds no state.
 */
package com.zoho.finance.constants;

public final class ZFRequestTypeConstants {
    public static final ZFRequestTypeConstants INSTANCE = new ZFRequestTypeConstants();
    public static final int AUTHENTICATED_ZOHO_REQUEST = 0;

    public static final int UNAUTHENTICATED_ZOHO_REQUEST = 1;

    public static final int AUTHENTICATED_EXTERNAL_REQUEST = 2;

    public static final int UNAUTHENTICATED_EXTERNAL_REQUEST = 3;
}
