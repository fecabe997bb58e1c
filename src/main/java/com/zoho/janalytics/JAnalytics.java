/*
 * Lets the app describe its user: createUser returns a User whose setters chain. submit checks the
 * values and passes them to UInfoProcessor.sendUInfoUpdate, and remove passes the email and zuid
 * to UInfoProcessor.removeUInfo.
 */
package com.zoho.janalytics;

public class JAnalytics {
    /**
     * Each createUser call replaces the previously held User.
     */
    private static User currentUser = null;

    /**
     * To create User instance to further update user info
     */
    public static User createUser(){
        currentUser = new User();
        return currentUser;
    }

    public static class User{
        private String emailId;
        private String zuId;

        private String dclEnabled;

        private String dclPrefix;
        private String dclSuffix;

        private boolean syncAllowed = true;

        private User(){
        }

        public final User setZuId(String zuId){
            this.zuId = zuId;
            return this;
        }

        public final void submit(){
            // At least one of emailId and zuId must be non-blank; otherwise
            // IllegalArgumentException is thrown.
            if((emailId == null || emailId.trim().equals("")) && (zuId == null || zuId.trim().equals(""))){
                throw new IllegalArgumentException("Both emailId and zuId cannot be null");
            }
            // dclEnabled is text compared case-insensitively with "true", and only then must the
            // prefix be non-blank.
            if(dclEnabled != null && dclEnabled.trim().equalsIgnoreCase("true")){
                if(dclPrefix == null || dclPrefix.trim().equals("")){
                    throw new IllegalArgumentException("DCL Prefix cannot be null");
                }
            }
            UInfoProcessor.sendUInfoUpdate(emailId, zuId, syncAllowed, dclEnabled, dclPrefix, dclSuffix);
        }

        public final void remove(){
            if((emailId == null || emailId.trim().equals("")) && (zuId == null || zuId.trim().equals(""))){
                throw new IllegalArgumentException("Both emailId and zuId cannot be null");
            }
            UInfoProcessor.removeUInfo(emailId, zuId);
        }
    }
}
