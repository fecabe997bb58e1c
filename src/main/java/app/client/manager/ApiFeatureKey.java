package app.client.manager;

import com.google.android.gms.common.Feature;

import support.ObjectUtils;

import java.util.Arrays;

/**
 * Map key pairing an API key with a feature; equality and hash both cover the two fields, and
 * either may be null.
 */
public final class ApiFeatureKey {
    public final ApiKey key;
    public final Feature feature;

    public ApiFeatureKey(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof ApiFeatureKey)) {
            ApiFeatureKey apiFeatureKey = (ApiFeatureKey) obj;
            if (ObjectUtils.equal(this.key, apiFeatureKey.key) && ObjectUtils.equal(this.feature, apiFeatureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal keys always hash alike.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        ObjectUtils.ToStringBuilder helper = new ObjectUtils.ToStringBuilder(this);
        helper.add(this.key, "key");
        helper.add(this.feature, "feature");
        return helper.toString();
    }
}
