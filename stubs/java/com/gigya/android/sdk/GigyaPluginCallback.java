// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which is not served here:
// the callback of a web screen set (Gigya.showScreenSet).
package com.gigya.android.sdk;

import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

public abstract class GigyaPluginCallback<A> {

    public void onError(GigyaPluginEvent event) {
    }

    public void onCanceled() {
    }

    public void onLogin(A accountObj) {
    }

    public void onLogout() {
    }
}
