/*
 * Opens a Gigya screen-set with the given parameters and relays the SDK's plugin callbacks to a
 * GigyaListener, running the default callback handling first. Only the error, cancel, login and
 * logout events are forwarded; the rest keep the callback's default behaviour.
 */
package com.gartetra.radiocapital.utils;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

import java.util.Map;

public class GigyaLegacyUtils {


    public static void showScreenSet(String screenSet, Map<String, Object> params, GigyaListener listener ){
        // The listener must be non-null, since each relayed event calls it without a check.
        Gigya.getInstance().showScreenSet(screenSet, false, params, new GigyaPluginCallback() {

            @Override
            public void onError(GigyaPluginEvent event) {
                super.onError(event);
                listener.onError(event);
            }

            @Override
            public void onCanceled() {
                super.onCanceled();
                listener.onCanceled();
            }

            @Override
            public void onLogin(Object account) {
                super.onLogin(account);
                // The account arrives as Object and is cast to GigyaAccount; any other type throws
                // ClassCastException here.
                listener.onLogin((GigyaAccount) account);
            }

            @Override
            public void onLogout() {
                super.onLogout();
                listener.onLogout();
            }

        });
    }

    // No-op overload.
    public static void showScreenSet(String screenSet, GigyaLegacyUtils utils) {}



    /**
     * Receives the four relayed screen-set events, with the login account already typed as
     * GigyaAccount.
     */
    public interface GigyaListener {
        void onError(GigyaPluginEvent event);

        void onCanceled();

        void onLogin(GigyaAccount account);

        void onLogout();
    }

}
