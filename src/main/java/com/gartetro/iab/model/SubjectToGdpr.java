package com.gartetro.iab.model;

/**
 * Whether GDPR applies, with the value stored under the IAB v1 key.
 */
public enum SubjectToGdpr {
    GDPRDisabled("0"),
    GDPREnabled("1");

    private final String value;

    SubjectToGdpr(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
