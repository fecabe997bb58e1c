/*
 * On each instance-ID token refresh, stores the string returned by the instance ID's e() under the
 * "instcook" key through AccountsUtils.
 */
package com.zoho.accounts.zohoaccounts;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIDService extends FirebaseInstanceIdService {
    @Override
    public final void onTokenRefresh() {
        String instCook = FirebaseInstanceId.getInstance().e();
        AccountsUtils.saveValue(getApplicationContext(), "instcook", instCook);
    }
}
