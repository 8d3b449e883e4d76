// Stand-in for the Gigya (SAP Customer Data Cloud) native screen sets, which are not served here:
// the hooks of one screen; submit may change the screen data before it goes on.
package com.gigya.android.sdk.nss.bloc.events;

public abstract class NssScreenEvents {

    public void submit(ScreenSubmitModel screen) {
        screen.next();
    }
}
