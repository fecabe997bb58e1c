/*
 * Wraps one user together with the lookup lists returned alongside it, namely invitations, roles,
 * locations, policies and custom fields. It inherits whatever ApiFailure carries, so a single
 * object can hold either the data or the failure details of one call.
 */
package model.settings.users;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.Branches;
import model.settings.Policy;

import api.ApiFailure;

/**
 * UserDetails Model
 */

public final class UserDetails extends ApiFailure implements Serializable {


    /**
     * The single user these lists belong to. Its own locations, policies and custom_fields fields
     * are separate from the lists held here.
     */
    private User user;
    private ArrayList<InviteUsers> invite_users;
    private ArrayList<RolesDetails> roles;
    private ArrayList<Branches> locations;
    private ArrayList<Policy> policies;
    private ArrayList<CustomField> custom_fields;

    public static final int $stable = 8;


    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final ArrayList<InviteUsers> getInvite_users() {
        return this.invite_users;
    }

    public final void setInvite_users(ArrayList<InviteUsers> invite_users) {
        this.invite_users = invite_users;
    }

    /**
     * No setter exists for roles in this class, so through its own methods it can only be read.
     */
    public final ArrayList<RolesDetails> getRoles() {
        return this.roles;
    }

    public final ArrayList<CustomField> getCustom_fields() {
        return this.custom_fields;
    }

    public final void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public final ArrayList<Policy> getPolicies() {
        return this.policies;
    }

    public final void setPolicies(ArrayList<Policy> policies) {
        this.policies = policies;
    }

    public final ArrayList<Branches> getLocations() {
        return this.locations;
    }

    public final void setLocations(ArrayList<Branches> locations) {
        this.locations = locations;
    }
}
