/*
 * Wraps a single CustomFunctionRedirection under the field name response, which can be read and
 * replaced through its accessors and stays null until set.
 */
package model.settings;

import api.ApiFailure;

public final class CustomButtonLink extends ApiFailure {
    public static final int $stable = 8;

    private CustomFunctionRedirection response;

    public CustomFunctionRedirection getResponse() {
        return response;
    }

    public void setResponse(CustomFunctionRedirection response) {
        this.response = response;
    }
}
