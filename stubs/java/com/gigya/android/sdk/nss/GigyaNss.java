// Stand-in for the Gigya (SAP Customer Data Cloud) native screen sets, which are not served here
// (the real ones run on a Flutter engine): the stand-in's screen set is the plain form of
// ui.HostActivity, shown the same way on every architecture.
package com.gigya.android.sdk.nss;

public class GigyaNss {

    private static GigyaNss instance;

    public static synchronized GigyaNss getInstance() {
        if (instance == null) {
            instance = new GigyaNss();
        }
        return instance;
    }

    public boolean isSupported() {
        return true;
    }

    public Nss.Builder load(String screenSetId) {
        return new Nss.Builder(screenSetId);
    }
}
