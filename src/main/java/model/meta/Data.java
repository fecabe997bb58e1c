/*
 * Bundles a CurrentTheme, Features, LabFeatures, an Organization, a User and one boolean flag. The
 * five object fields are public and also have getters and setters, so reading or assigning the
 * field directly has the same effect as the accessor. Only is_zohoone is private and is reached
 * through is_zohoone() and set_zohoone. Any object field that was never assigned is null.
 */
package model.meta;

import com.zoho.expense.model.meta.CurrentTheme;

import java.io.Serializable;

import model.settings.users.User;

public final class Data implements Serializable {
    public static final int $stable = 8;
    public CurrentTheme current_theme;
    public Features features;
    public LabFeatures lab_features;
    public Organization organization;
    public User user;
    /**
     * Primitive, so it reads false until set; its accessors drop the get prefix and the is.
     */
    private boolean is_zohoone;

    public final CurrentTheme getCurrent_theme() {
        return current_theme;
    }

    public final Features getFeatures() {
        return features;
    }

    public final LabFeatures getLab_features() {
        return lab_features;
    }

    public final Organization getOrganization() {
        return organization;
    }

    public final User getUser() {
        return user;
    }

    public final boolean is_zohoone() {
        return is_zohoone;
    }

    public final void setCurrent_theme(CurrentTheme current_theme) {
        this.current_theme = current_theme;
    }

    public final void setFeatures(Features features) {
        this.features = features;
    }

    public final void setLab_features(LabFeatures lab_features) {
        this.lab_features = lab_features;
    }

    public final void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void set_zohoone(boolean is_zohoone) {
        this.is_zohoone = is_zohoone;
    }
}
