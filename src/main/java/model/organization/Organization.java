/*
 * Wraps a single Company as a response object, alongside whatever fields it inherits from
 * ApiFailure.
 */
package model.organization;

import java.io.Serializable;

import model.settings.Company;

import api.ApiFailure;

public final class Organization extends ApiFailure implements Serializable {

    private Company organization;

    public final Company getOrganization() {
        return this.organization;
    }
}
