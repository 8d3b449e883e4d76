package com.gartetro.iab;

/**
 * Called on the main thread after the user's consent changed.
 */
public interface GartetroCMPChangeListener {
    void onConsentChanged();
}
