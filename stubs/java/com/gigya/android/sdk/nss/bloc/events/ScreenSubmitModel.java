// Stand-in for the Gigya (SAP Customer Data Cloud) native screen sets, which are not served here:
// the data of a submitted screen; next() goes on with the submission.
package com.gigya.android.sdk.nss.bloc.events;

import java.util.Map;

public interface ScreenSubmitModel {

    Map<String, Object> screenData();

    void next();
}
