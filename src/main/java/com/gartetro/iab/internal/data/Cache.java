/*
 * Stores the config as JSON text under the key "config" in the SDK's shared preferences file and
 * rebuilds it on request.
 */
package com.gartetro.iab.internal.data;

import android.content.Context;

import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;

import org.json.JSONObject;

/**
 * The last config given to initialize(), so the SDK can start again in a new process.
 */
public class Cache {
  private static final String CONFIG = "config";

  public static void saveConfig(Context context, GartetroCMPConfig config) {
    GartetroCMPInternal.getSharedPreferences(context).edit()
        .putString(CONFIG, config.toJson().toString()).apply();
  }

  /**
   * Gives null when nothing was saved or the text is not valid JSON. The error is only printed,
   * never rethrown.
   */
  public static GartetroCMPConfig readConfig(Context context) {
    final String json = GartetroCMPInternal.getSharedPreferences(context).getString(CONFIG, null);
    try {
      return json == null ? null : GartetroCMPConfig.fromJson(new JSONObject(json));
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
