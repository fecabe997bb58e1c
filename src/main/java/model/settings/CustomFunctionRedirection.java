/*
 * Serializable result that holds a return message object, a target URL string and a redirect flag,
 * each exposed through a plain accessor pair.
 */
package model.settings;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CustomFunctionRedirection implements Serializable {
    public static final int $stable = 8;

    /**
     * The annotation fixes the Gson key as "return_message", so renaming this field would not
     * change the JSON key it maps to.
     */
    @SerializedName("return_message")
    private ReturnMessage return_message;
    private String target_url;
    private boolean is_redirect;

    public ReturnMessage getReturn_message() {
        return return_message;
    }

    public void setReturn_message(ReturnMessage return_message) {
        this.return_message = return_message;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public boolean is_redirect() {
        return is_redirect;
    }

    public void set_redirect(boolean is_redirect) {
        this.is_redirect = is_redirect;
    }
}
