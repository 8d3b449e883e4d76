/*
 * A plain mutable holder, filled from the choice JSON by fromJson and written back by toJson;
 * GartetroCMPInternal stores the result and reads it again.
 */
package com.gartetro.iab.internal.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The user's last choice: overall consent and the consent per purpose, keyed by the decimal id.
 */
public class Preferences {
  public boolean consent;
  public Map<String, Boolean> purposes = new HashMap<>();

  public static Preferences fromJson(JSONObject json) {
    final Preferences preferences = new Preferences();
    // A missing value counts as false, here and for each purpose below. Purposes absent from the
    // JSON stay absent from the map.
    preferences.consent = json.optBoolean("consent");
    final JSONObject purposes = json.optJSONObject("purposes");
    if (purposes != null) {
      for (Iterator<String> it = purposes.keys(); it.hasNext(); ) {
        final String id = it.next();
        preferences.purposes.put(id, purposes.optBoolean(id));
      }
    }
    return preferences;
  }

  public JSONObject toJson() {
    try {
      return new JSONObject().put("consent", consent).put("purposes", new JSONObject(purposes));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
