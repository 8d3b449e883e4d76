// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which is not served here:
// a signed-in account (its UID and profile).
package com.gigya.android.sdk.account.models;

public class GigyaAccount {

    private String UID;
    private Profile profile;

    public GigyaAccount(String uid, Profile profile) {
        this.UID = uid;
        this.profile = profile;
    }

    public String getUID() {
        return UID;
    }

    public Profile getProfile() {
        return profile;
    }
}
