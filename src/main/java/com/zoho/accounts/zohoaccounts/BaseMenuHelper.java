package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.util.Base64;
import android.view.MenuItem;
import android.view.SubMenu;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import menuwrappers.SubMenuWrapperImpl;

/**
 * Base helper that wraps menu items and sub menus, encrypts flow payloads and
 * declares the result, error and reset callbacks.
 */
public abstract class BaseMenuHelper implements AccountsListener {
    /** Context used to create wrappers. */
    public Object context;

    /** Cached menu item wrappers. */
    public Object menuItems;

    /** Cached sub menu wrappers. */
    public Object subMenus;

    /** Time the last payload was built, sent as its redirection time. */
    public Long redirectionTime;

    /** The last built payload. */
    public String payload;

    /**
     * Create instance.
     */
    public BaseMenuHelper() {
        this.context = null;
        this.menuItems = null;
    }

    /**
     * Create instance bound to a context.
     *
     * @param context context used to create wrappers.
     */
    public BaseMenuHelper(Context context) {
        this.context = context;
    }

    /**
     * Handles a result.
     *
     * @param result result value.
     */
    public abstract void onResult(TokenResponse result);

    /**
     * Handles an error.
     *
     * @param error error value.
     */
    public abstract void onError(AccountsErrorCode error);

    /**
     * Handles a reset.
     */
    public abstract void onReset();

    /**
     * Returns a cached wrapper for the given menu item, creating it on first use.
     *
     * @param menuItem menu item to wrap.
     * @return the wrapper, or the item itself when it cannot be wrapped.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Only items of the library wrapper type are wrapped; anything else, including null, is
        // returned unchanged.
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem wrapper = (SupportMenuItem) menuItem;

            // Created lazily on the first wrapped item.
            if (this.menuItems == null) {
                this.menuItems = new SimpleArrayMap<>();
            }
            // The cache is keyed by the original item, so the same item always maps to the same
            // wrapper instance.
            final MenuItem compatWrapper = (MenuItem) ((SimpleArrayMap) this.menuItems).get(wrapper);
            if (compatWrapper == null) {
                MenuItem newWrapper = new MenuItemWrapperICS((Context) this.context, wrapper);
                ((SimpleArrayMap) this.menuItems).put(wrapper, newWrapper);
                return newWrapper;
            }
            return compatWrapper;
        }
        return menuItem;
    }

    /**
     * Builds the flow payload and encrypts it with the stored RSA public key.
     * The plain JSON is returned when encryption fails.
     *
     * @param context execution context.
     * @param auditEventType flow type.
     * @return encrypted payload.
     */
    public String encryptPayload(Context context, int auditEventType) {
        // Recorded in its own field, so the wrapper caches stay as they are.
        this.redirectionTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Types 0, 1 and 2 send a flow id; every other type sends only the redirection time
            // just recorded.
            switch (auditEventType) {
                case 0:
                case 1:
                case 2:
                    String flowId = getFlowId(auditEventType);
                    jsonObject.put("id", flowId);
                    break;
                default:

                    // The value is the same millisecond timestamp stored above, unboxed from the
                    // field.
                    jsonObject.put("redirection_time", this.redirectionTime);
            }
        } catch (JSONException e) {
            //ignore
        }
        // Kept as plain JSON so that if any encryption step throws, the caller still gets a usable
        // payload.
        String payload = jsonObject.toString();
        try {
            String key = IamPreferences.getPreference(context, "publickey");
            // With no stored key a key pair is generated first; the preference is read again below
            // so the new key is picked up.
            if (key == null) {
                CryptoUtil.ensureKeyPair(context);
            }

            KeyFactory kf = KeyFactory.getInstance("RSA");
            // The key is stored as URL-safe, unwrapped Base64 of an X.509 encoded public key and
            // must decode with the same flags.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(IamPreferences.getPreference(context, "publickey"), Base64.URL_SAFE | Base64.NO_WRAP));

            PublicKey publicKey = kf.generatePublic(keySpec);

            // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key can encrypt at most 245 bytes
            // of payload; longer JSON makes doFinal throw and the plain text is returned.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            byte[] mystringbytes = cipher.doFinal(payload.getBytes());
            payload = Base64.encodeToString(mystringbytes, Base64.URL_SAFE | Base64.NO_WRAP);

        } catch (Exception e) {
            //ignore
        }
        // Kept in its own field, as the time above, so the sub menu cache stays as it is.
        this.payload = payload;
        return payload;
    }

    /**
     * Returns the flow id for the given flow type.
     *
     * @param flow flow type.
     * @return flow id.
     */
    private static String getFlowId(int flow) {
        String flowId;
        // Any value outside 0 to 2 maps to "Others", though encryptPayload only calls this for 0,
        // 1 and 2.
        switch (flow) {
            case 0:
                flowId = "SIGN_IN";
                break;
            case 1:
                flowId = "SIGN_UP";
                break;
            case 2:
                flowId = "GNS";
                break;
            default:
                flowId = "Others";
        }
        return flowId;
    }

    /**
     * Returns a cached wrapper for the given sub menu, creating it on first use.
     *
     * @param subMenu sub menu to wrap.
     * @return the wrapper, or the sub menu itself when it cannot be wrapped.
     */
    public SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu wrapper = (SupportSubMenu) subMenu;
            // Same lazy cache as for menu items.
            if (this.subMenus == null) {
                this.subMenus = new SimpleArrayMap<>();
            }
            SubMenu compatWrapper = (SubMenu) ((SimpleArrayMap) this.subMenus).get(wrapper);
            if (compatWrapper == null) {
                SubMenu newWrapper = new SubMenuWrapperImpl((Context) this.context, wrapper);
                ((SimpleArrayMap) this.subMenus).put(wrapper, newWrapper);
                return newWrapper;
            }
            return compatWrapper;
        }
        return subMenu;
    }
}
