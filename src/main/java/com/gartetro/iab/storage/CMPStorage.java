/*
 * Stores consent data in the app's default SharedPreferences, with subclasses supplying a version
 * number and the consent, purposes and vendors strings. Purpose and vendor checks read those
 * strings as one character per id, counting from 1, where '1' means consent given. The
 * consent-expressed flag is keyed per version, so a different getVersion value reads a different
 * key and finds no earlier answer.
 */
package com.gartetro.iab.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class CMPStorage {

    static final protected String CONSENT_TIMESTAMP = "GartetroCMP_Consent_Timestamp";
    static final protected String GOOGLE_ADS_PERSONALIZED = "GartetroCMP_GoogleADsPersonalized";
    static final protected String CONSENT_EXPRESSED = "GartetroCMP_Consent_Expressed";

    protected Context context;

    public CMPStorage(Context context) {
        // Keeps the application context rather than the caller's, so holding this object does not
        // keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    protected SharedPreferences getPreferences() {
       return PreferenceManager.getDefaultSharedPreferences(context);
    }

    abstract public int getVersion();
    abstract public String getConsentString();
    abstract public String getPurposesString();
    abstract public String getVendorsString();
    abstract public void setConsentString(String consentString);
    abstract public void setPurposesString(String purposes);
    abstract public void setVendorsString(String vendors);

    public void setGooglePersonalized(boolean personalized) {
        getPreferences().edit().putBoolean(GOOGLE_ADS_PERSONALIZED, personalized).apply();
    }

    public void setConsentTimestamp(long timestamp) {
        getPreferences().edit().putLong(CONSENT_TIMESTAMP, timestamp).apply();
    }

    public boolean isGooglePersonalized() {
        return getPreferences().getBoolean(GOOGLE_ADS_PERSONALIZED, false);
    }

    public long getConsentTimestamp() {
        return getPreferences().getLong(CONSENT_TIMESTAMP, 0);
    }

    public boolean hasExpressedPreference() {
        // The key is the prefix plus the version, so version 2 reads
        // GartetroCMP_Consent_Expressed2; an absent key gives false.
        return getPreferences().getBoolean(CONSENT_EXPRESSED + getVersion(), false);
    }

    public void setConsentExpressed() {
        getPreferences().edit().putBoolean(CONSENT_EXPRESSED + getVersion(), true).apply();
    }

    public boolean isPurposeConsentGivenForPurposeId(int purposeId) {
        String purposes = getPurposesString();
        // Example: purposes "101" with purposeId 3 checks that length 3 >= 3 and charAt(2) == '1',
        // so true; purposeId 4 exceeds the length and gives false without indexing.
        return (purposes.length() >= purposeId && purposes.charAt(purposeId-1) == '1');
    }

    public boolean isVendorConsentGivenForVendorId(int vendorId) {
        String vendors = getVendorsString();
        return (vendors.length() >= vendorId && vendors.charAt(vendorId-1) == '1');
    }

    /**
     * Removes only the personalization flag and the timestamp; the versioned consent-expressed
     * flag and the subclass strings stay.
     */
    public void clear() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(GOOGLE_ADS_PERSONALIZED);
        editor.remove(CONSENT_TIMESTAMP);
        editor.apply();
    }
}
