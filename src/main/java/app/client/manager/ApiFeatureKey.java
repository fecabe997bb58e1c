/*
 * Pairs an ApiKey with a Feature as one immutable value, usable as a map or set key. Equality,
 * hashing and the string form all use both fields, so two instances with equal key and equal
 * feature are interchangeable.
 */
package app.client.manager;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiFeatureKey {
    public final ApiKey key;
    public final Feature feature;

    public ApiFeatureKey(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and non-ApiFeatureKey arguments fall through to false. Objects.equal treats two
        // null fields as equal.
        if (obj != null && (obj instanceof ApiFeatureKey)) {
            ApiFeatureKey apiFeatureKey = (ApiFeatureKey) obj;
            if (Objects.equal(this.key, apiFeatureKey.key) && Objects.equal(this.feature, apiFeatureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the equals/hashCode
        // contract.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("key", this.key);
        helper.add("feature", this.feature);
        return helper.toString();
    }
}
