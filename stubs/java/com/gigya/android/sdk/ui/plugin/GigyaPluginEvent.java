// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which is not served here:
// an event of a web screen set (its name, e.g. "error").
package com.gigya.android.sdk.ui.plugin;

public class GigyaPluginEvent {

    private final String event;

    public GigyaPluginEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
