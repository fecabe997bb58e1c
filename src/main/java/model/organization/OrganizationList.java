/*
 * Response holding a list of Company entries next to the fields inherited from ApiFailure; it has
 * no setter, so the list is only filled when the object is built.
 */
package model.organization;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.Company;

import api.ApiFailure;

public final class OrganizationList extends ApiFailure implements Serializable {
    private ArrayList<Company> organizations;

    public final ArrayList<Company> getOrganizations() {
        return this.organizations;
    }
}
