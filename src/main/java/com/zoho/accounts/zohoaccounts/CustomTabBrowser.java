/*
 * Pairs a browser package name with a flag saying whether it is the default handler; equals
 * compares only package names, so contains(new CustomTabBrowser(name)) matches an entry whatever
 * its flag.
 */
package com.zoho.accounts.zohoaccounts;

public class CustomTabBrowser {
    public boolean isDefault = false;

    public CustomTabBrowser( String pkgName) {
        this.packageName = pkgName;
    }

    public String packageName;

    public CustomTabBrowser( String packageName, boolean isDefault) {
        this.packageName = packageName;
        this.isDefault = isDefault;
    }


    @Override
    public boolean equals( Object o )
    {
        CustomTabBrowser cmpB = (CustomTabBrowser) o;
        String cmpPreference = cmpB != null ? cmpB.packageName : null;
        // The comparison is case-sensitive, and a null argument yields false.
        return packageName.equals(cmpPreference);

    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

}
