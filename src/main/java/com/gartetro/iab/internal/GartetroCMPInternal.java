/*
 * Static, process-wide state of the consent SDK. initialize must run first: it keeps the context
 * that the flag getters and setters use to open the "gartetro_cmp" preferences file, which Cache
 * also writes. saveChoice is the path that records a consent choice. It writes the choice to
 * CMPStorage and to these preferences, then notifies the registered listeners on the main thread.
 */
package com.gartetro.iab.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.gartetro.iab.GartetroCMPChangeListener;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.data.Preferences;
import com.gartetro.iab.storage.CMPStorage;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process state of the SDK: listeners, and the flags and last preferences kept in its own
 * SharedPreferences.
 */
public class GartetroCMPInternal {
  static final String PREFS_NAME = "gartetro_cmp";
  private static final String PENDING_TASK = "pending_task_";
  private static final String CONSENT_SHOWN = "consent_shown";
  private static final String PREFERENCES = "preferences";

  /**
   * Copy-on-write, so registering or unregistering from another thread, or from inside
   * onConsentChanged, does not disturb a notification loop in progress.
   */
  private static final List<GartetroCMPChangeListener> listeners = new CopyOnWriteArrayList<>();
  private static Context context;

  public static void initialize(Context context) {
    // The application context is kept rather than the caller's, so this static field does not hold
    // an Activity.
    GartetroCMPInternal.context = context.getApplicationContext();
  }

  public static SharedPreferences getSharedPreferences(Context context) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static String getJsonConfig(GartetroCMPConfig config) {
    return config.getJsonContent();
  }

  public static void registerChangeListener(GartetroCMPChangeListener listener) {
    listeners.add(listener);
  }

  public static void unregisterChangeListener(GartetroCMPChangeListener listener) {
    listeners.remove(listener);
  }

  /**
   * Each task gets its own key; for example, task "ACCEPT" is stored under pending_task_ACCEPT. A
   * task never set reads as false.
   */
  public static void setPendingTask(String task, boolean pending) {
    getSharedPreferences(context).edit().putBoolean(PENDING_TASK + task, pending).apply();
  }

  public static boolean getPendingTask(String task) {
    return getSharedPreferences(context).getBoolean(PENDING_TASK + task, false);
  }

  public static boolean getConsentShown() {
    return getSharedPreferences(context).getBoolean(CONSENT_SHOWN, false);
  }

  public static void setConsentShown(boolean shown) {
    getSharedPreferences(context).edit().putBoolean(CONSENT_SHOWN, shown).apply();
  }

  /**
   * @return the last saved preferences, or null if the user made no choice yet
   */
  public static Preferences getPreferencesObj() {
    // Returns null before initialize instead of failing. A stored string that will not parse is
    // printed and also gives null.
    if (context == null) {
      return null;
    }
    final String json = getSharedPreferences(context).getString(PREFERENCES, null);
    try {
      return json == null ? null : Preferences.fromJson(new JSONObject(json));
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Stores a choice made on the consent page ({"consent", "purposes", "vendors", "consentString"})
   * and tells the listeners.
   */
  public static void saveChoice(CMPStorage storage, GartetroCMPConfig config, JSONObject choice) {
    final Preferences preferences = Preferences.fromJson(choice);
    storage.setConsentString(choice.optString("consentString"));
    storage.setPurposesString(toBits(choice.optJSONObject("purposes")));
    storage.setVendorsString(toBits(choice.optJSONObject("vendors")));
    // Personalised Google ads need both the config's googleAds flag and overall consent in the
    // choice.
    storage.setGooglePersonalized(config.isGoogleAds() && preferences.consent);
    storage.setConsentTimestamp(System.currentTimeMillis());
    storage.setConsentExpressed();
    getSharedPreferences(context).edit()
        .putString(PREFERENCES, preferences.toJson().toString()).apply();

    // The loop is posted rather than called, so listeners run on the main thread after saveChoice
    // has returned, whatever thread saved the choice.
    new Handler(Looper.getMainLooper()).post(() -> {
      for (GartetroCMPChangeListener listener : listeners) {
        listener.onConsentChanged();
      }
    });
  }

  /**
   * {"1": true, "3": true} becomes "101": position id-1 holds '1' for a given consent.
   */
  private static String toBits(JSONObject ids) {
    if (ids == null) {
      return "";
    }
    // A key that is not a decimal integer makes parseInt throw. With no keys, or only ids below 1,
    // max stays 0 and the result is empty. {"2": false} gives "00".
    int max = 0;
    for (Iterator<String> it = ids.keys(); it.hasNext(); ) {
      max = Math.max(max, Integer.parseInt(it.next()));
    }
    final StringBuilder bits = new StringBuilder();
    for (int id = 1; id <= max; id++) {
      bits.append(ids.optBoolean(String.valueOf(id)) ? '1' : '0');
    }
    return bits.toString();
  }
}
