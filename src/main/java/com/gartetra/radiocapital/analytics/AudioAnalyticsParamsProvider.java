/*
 * Declares the getters a played item implements to describe itself for analytics reporting, plus a
 * name and section for ImaManager. The boxed Integer and Double types let an implementer return
 * null when a value is absent.
 */
package com.gartetra.radiocapital.analytics;

import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams;
import com.gartetra.radiocapital.sdk.ima.ImaManager;

public interface AudioAnalyticsParamsProvider {
    AnalyticsAudioType getAnalyticsAudioType();
    Integer getAnalyticsId();
    String getAnalyticsTitle();
    GoogleAnalyticsParams getAnalyticsHierarchy();
    String getAnalyticsUrlString();
    Double getAnalyticsTotalDurationSeconds();
    Integer getAnalyticsVideoRef();
    String getPlaylistName();

    String imaName();
    ImaManager.Section imaSection();
}
