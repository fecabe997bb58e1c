package com.zoho.janalytics;

/**
 * User details sent to the engine and loaded back from storage. sendUInfoUpdate replaces null text
 * fields with empty strings before sending; userId is left at 0 unless set.
 */
class UInfo {
    private String uniqueId;
    private boolean verified;
    private String email;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private int userId;

    final String getEmail() {
        return email;
    }

    final void setEmail(String email) {
        this.email = email;
    }

    final String getUniqueId() { return uniqueId; }

    final void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }

    final boolean isVerified() {
        return verified;
    }

    final void setVerified(boolean verified) {
        this.verified = verified;
    }

    final String getFirstName() {
        return firstName;
    }

    final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    final String getLastName() {
        return lastName;
    }

    final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    final String getPhoneNumber() {
        return phoneNumber;
    }

    final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    final int getUserId() { return userId; }

    final void setUserId(int userId) {
        this.userId = userId;
    }


    /** The email as the event code reads it. */
    final String getEmailId() { return email; }

    /** The unique (account) id as the event code reads it. */
    final String getZuid() { return uniqueId; }

    /** Takes the row id as the store hands it out (text); a non-number leaves it unchanged. */
    final void setUserId(String userId) {
        try {
            this.userId = Integer.parseInt(userId.trim());
        } catch (Exception e) {
        }
    }
}
