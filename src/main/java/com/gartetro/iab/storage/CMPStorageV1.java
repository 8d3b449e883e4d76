/*
 * Writes and reads TCF v1.1 consent values in the preferences supplied by CMPStorage, under the
 * IABConsent_ key names of the IAB in-app format. Each setter writes one key with apply, which
 * returns at once and persists asynchronously. Each getter returns an empty string when its key
 * was never written. getVersion reports 1 so callers can tell this layout from the v2 one.
 */
package com.gartetro.iab.storage;

import android.content.Context;

import com.gartetro.iab.model.SubjectToGdpr;

/**
 * Consent kept under the IAB TCF v1.1 in-app keys.
 */
public class CMPStorageV1 extends CMPStorage {

    /**
     * CMP_PRESENT holds a boolean. SUBJECT_TO_GDPR holds a string, and the remaining keys hold
     * strings.
     */
    private static final String CMP_PRESENT = "IABConsent_CMPPresent";
    private static final String SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";
    private static final String CONSENT_STRING = "IABConsent_ConsentString";
    private static final String PARSED_PURPOSE_CONSENTS = "IABConsent_ParsedPurposeConsents";
    private static final String PARSED_VENDOR_CONSENTS = "IABConsent_ParsedVendorConsents";

    public CMPStorageV1(Context context) {
        super(context);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public void setCmpPresentValue(boolean cmpPresent) {
        getPreferences().edit().putBoolean(CMP_PRESENT, cmpPresent).apply();
    }

    /**
     * The value is stored as the string "1" for GDPREnabled or "0" for GDPRDisabled, not as a
     * boolean. A null argument throws before anything is written.
     */
    public void setSubjectToGdpr(SubjectToGdpr subjectToGdpr) {
        getPreferences().edit().putString(SUBJECT_TO_GDPR, subjectToGdpr.getValue()).apply();
    }

    @Override
    public String getConsentString() {
        // An empty string means no consent string has been stored yet.
        return getPreferences().getString(CONSENT_STRING, "");
    }

    @Override
    public String getPurposesString() {
        return getPreferences().getString(PARSED_PURPOSE_CONSENTS, "");
    }

    @Override
    public String getVendorsString() {
        return getPreferences().getString(PARSED_VENDOR_CONSENTS, "");
    }

    @Override
    public void setConsentString(String consentString) {
        getPreferences().edit().putString(CONSENT_STRING, consentString).apply();
    }

    @Override
    public void setPurposesString(String purposes) {
        getPreferences().edit().putString(PARSED_PURPOSE_CONSENTS, purposes).apply();
    }

    @Override
    public void setVendorsString(String vendors) {
        getPreferences().edit().putString(PARSED_VENDOR_CONSENTS, vendors).apply();
    }
}
