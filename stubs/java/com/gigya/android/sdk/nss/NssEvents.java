// Stand-in for the Gigya (SAP Customer Data Cloud) native screen sets, which are not served here:
// the events of a shown screen set.
package com.gigya.android.sdk.nss;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;

public abstract class NssEvents<T extends GigyaAccount> {

    public void onScreenSuccess(String screenId, String action, T accountObj) {
    }

    public void onError(String screenId, GigyaError error) {
    }

    public void onCancel() {
    }
}
