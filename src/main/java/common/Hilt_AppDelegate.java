package common;

import com.zoho.finance.common.BaseAppDelegate;

import ur.d_2;

import xr.b_2;

/**
 * Application base that runs injection into the delegate before the rest of onCreate.
 */
public abstract class Hilt_AppDelegate extends BaseAppDelegate implements b_2 {
    public final d_2 component = new d_2(new Object() {});
    public boolean isInjected = false;

    @Override
    public final Object m() {
        return this.component.m();
    }

    @Override
    public void onCreate() {
        // The flag makes sure injection happens only once, even if onCreate runs again.
        if (!this.isInjected) {
            this.isInjected = true;
            ((AppDelegate_GeneratedInjector) this.component.m()).inject((AppDelegate) this);
        }
        super.onCreate();
    }
}
