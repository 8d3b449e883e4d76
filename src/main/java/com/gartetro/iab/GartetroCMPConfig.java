/*
 * Holds the consent notice settings as one mutable object that Builder fills field by field and
 * build() returns. toJson and fromJson turn it into JSON and back, so it can be stored and read
 * again. toString prints that same JSON.
 */
package com.gartetro.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings of the consent notice, made with {@link #builder()}; kept as JSON by the cache.
 */
public class GartetroCMPConfig {
  private boolean gdprEnabled;
  private String siteId;
  private String cookiePolicyId;
  private boolean googleAds;
  /**
   * Raw JSON text. Network reads its cmpUrl entry, and GartetroCMPInternal.getJsonConfig hands the
   * text out unchanged.
   */
  private String jsonContent;
  private String cssUrl;
  private boolean forceConsent;
  private boolean acceptIfDismissed;
  private boolean applyStyles;
  private boolean skipNoticeWhenOffline;

  public static Builder builder() {
    return new Builder();
  }

  public boolean isGDPREnabled() {
    return gdprEnabled;
  }

  public String getSiteId() {
    return siteId;
  }

  public String getCookiePolicyId() {
    return cookiePolicyId;
  }

  public boolean isGoogleAds() {
    return googleAds;
  }

  public String getJsonContent() {
    return jsonContent;
  }

  public String getCssUrl() {
    return cssUrl;
  }

  public boolean isForceConsent() {
    return forceConsent;
  }

  public boolean isAcceptIfDismissed() {
    return acceptIfDismissed;
  }

  public boolean isApplyStyles() {
    return applyStyles;
  }

  public boolean getSkipNoticeWhenOffline() {
    return skipNoticeWhenOffline;
  }

  /**
   * JSONObject.put with a null value removes the key, so unset strings are simply absent from the
   * output. The checked JSONException is rethrown unchecked, so callers need no try block.
   */
  public JSONObject toJson() {
    try {
      return new JSONObject()
          .put("gdprEnabled", gdprEnabled)
          .put("siteId", siteId)
          .put("cookiePolicyId", cookiePolicyId)
          .put("googleAds", googleAds)
          .put("jsonContent", jsonContent)
          .put("cssUrl", cssUrl)
          .put("forceConsent", forceConsent)
          .put("acceptIfDismissed", acceptIfDismissed)
          .put("applyStyles", applyStyles)
          .put("skipNoticeWhenOffline", skipNoticeWhenOffline);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Missing keys fall back to false for the flags and to null for the strings. A config written by
   * toJson with null strings therefore reads back with the same nulls, and an empty object gives
   * an all-false, all-null config.
   */
  public static GartetroCMPConfig fromJson(JSONObject json) {
    return builder()
        .gdprEnabled(json.optBoolean("gdprEnabled"))
        .siteId(json.optString("siteId", null))
        .cookiePolicyId(json.optString("cookiePolicyId", null))
        .googleAds(json.optBoolean("googleAds"))
        .jsonContent(json.optString("jsonContent", null))
        .cssUrl(json.optString("cssUrl", null))
        .forceConsent(json.optBoolean("forceConsent"))
        .acceptIfDismissed(json.optBoolean("acceptIfDismissed"))
        .applyStyles(json.optBoolean("applyStyles"))
        .skipNoticeWhenOffline(json.optBoolean("skipNoticeWhenOffline"))
        .build();
  }

  /**
   * Gives the same text that Cache stores, which is handy in logs.
   */
  @Override
  public String toString() {
    return toJson().toString();
  }

  public static class Builder {
    /**
     * There is one instance per Builder: every setter writes straight into it, and build() returns
     * that same object rather than a copy.
     */
    private final GartetroCMPConfig config = new GartetroCMPConfig();

    public Builder gdprEnabled(boolean gdprEnabled) {
      config.gdprEnabled = gdprEnabled;
      return this;
    }

    public Builder siteId(String siteId) {
      config.siteId = siteId;
      return this;
    }

    public Builder cookiePolicyId(String cookiePolicyId) {
      config.cookiePolicyId = cookiePolicyId;
      return this;
    }

    public Builder googleAds(boolean googleAds) {
      config.googleAds = googleAds;
      return this;
    }

    public Builder jsonContent(String jsonContent) {
      config.jsonContent = jsonContent;
      return this;
    }

    public Builder cssUrl(String cssUrl) {
      config.cssUrl = cssUrl;
      return this;
    }

    public Builder forceConsent(boolean forceConsent) {
      config.forceConsent = forceConsent;
      return this;
    }

    public Builder acceptIfDismissed(boolean acceptIfDismissed) {
      config.acceptIfDismissed = acceptIfDismissed;
      return this;
    }

    public Builder applyStyles(boolean applyStyles) {
      config.applyStyles = applyStyles;
      return this;
    }

    public Builder skipNoticeWhenOffline(boolean skipNoticeWhenOffline) {
      config.skipNoticeWhenOffline = skipNoticeWhenOffline;
      return this;
    }

    public GartetroCMPConfig build() {
      return config;
    }
  }
}
