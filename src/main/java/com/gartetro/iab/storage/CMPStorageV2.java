/*
 * Writes and reads TCF v2 consent values in CMPStorage's preferences, under the IABTCF_ key names.
 * It offers the same string getters and setters as the v1 storage, each defaulting to an empty
 * string. In place of the v1 presence and GDPR setters it adds the CMP SDK id. getVersion reports
 * 2.
 */
package com.gartetro.iab.storage;

import android.content.Context;

/**
 * Consent kept under the IAB TCF v2 in-app keys.
 */
public class CMPStorageV2 extends CMPStorage {

    /**
     * The only integer key here; setSdkId writes it with putInt.
     */
    private static final String CMP_SDK_ID = "IABTCF_CmpSdkID";
    private static final String TC_STRING = "IABTCF_TCString";
    private static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
    private static final String VENDOR_CONSENTS = "IABTCF_VendorConsents";

    public CMPStorageV2(Context context) {
        super(context);
    }

    @Override
    public int getVersion() {
        return 2;
    }

    public void setSdkId(int sdkId) {
        getPreferences().edit().putInt(CMP_SDK_ID, sdkId).apply();
    }

    @Override
    public String getConsentString() {
        // An empty string means no TC string has been stored yet.
        return getPreferences().getString(TC_STRING, "");
    }

    @Override
    public String getPurposesString() {
        return getPreferences().getString(PURPOSE_CONSENTS, "");
    }

    @Override
    public String getVendorsString() {
        return getPreferences().getString(VENDOR_CONSENTS, "");
    }

    @Override
    public void setConsentString(String consentString) {
        getPreferences().edit().putString(TC_STRING, consentString).apply();
    }

    @Override
    public void setPurposesString(String purposes) {
        getPreferences().edit().putString(PURPOSE_CONSENTS, purposes).apply();
    }

    @Override
    public void setVendorsString(String vendors) {
        getPreferences().edit().putString(VENDOR_CONSENTS, vendors).apply();
    }
}
