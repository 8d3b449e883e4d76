// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which is not served here:
// the profile of a signed-in account (what the stand-in's form asks for).
package com.gigya.android.sdk.account.models;

public class Profile {

    private final String email;
    private final String firstName;
    private final String lastName;

    public Profile(String email, String firstName, String lastName) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
