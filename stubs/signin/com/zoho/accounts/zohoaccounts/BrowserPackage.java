// Sign-in SDK stand-in: a browser ChromeTabActivity may open the sign-in page in (no file of the
// tree holds it; written from its callers).
package com.zoho.accounts.zohoaccounts;

public final class BrowserPackage {

    public final String packageName;

    /** Whether it is the user's default browser. */
    public final boolean isDefault;

    public BrowserPackage(String packageName) {
        this.packageName = packageName;
        this.isDefault = false;
    }

    /** A browser given with the mark 0 is the default one. */
    public BrowserPackage(String packageName, int mark) {
        this.packageName = packageName;
        this.isDefault = mark == 0;
    }

    /** Two entries are the same browser when their package names are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof BrowserPackage && packageName.equals(((BrowserPackage) other).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
