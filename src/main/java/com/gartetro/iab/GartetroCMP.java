package com.gartetro.iab;

import android.content.Context;
import android.util.Log;

import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.data.Cache;
import com.gartetro.iab.internal.data.Preferences;
import com.gartetro.iab.internal.platform.Network;
import com.gartetro.iab.internal.tasks.AcceptConsentTask;
import com.gartetro.iab.internal.tasks.manager.TaskManager;
import com.gartetro.iab.internal.ui.ConsentActivity;
import com.gartetro.iab.model.SubjectToGdpr;
import com.gartetro.iab.storage.CMPStorage;
import com.gartetro.iab.storage.CMPStorageV1;
import com.gartetro.iab.storage.CMPStorageV2;

import org.json.JSONObject;

public class GartetroCMP {
  private static final int SDK_ID = 123;
  public static final String TAG = "GartetroIAB";
  private static final TaskManager taskManager = new TaskManager();
  /**
   * Stays -1 until initialize() runs, which makes getStorage() choose V1 if it were ever reached
   * in that state.
   */
  private static int tcfVersion = -1;
  private static GartetroCMPConfig config;
  private static Context applicationContext;

  /**
   * Order matters: config and tcfVersion must be set before runPendingTasks, because accept()
   * returns early while config is null and getStorage() picks its class from tcfVersion. Calling
   * this again replaces the config and rewrites both storages.
   */
  public static void initialize(Context context, GartetroCMPConfig config) {
    Log.d(TAG, "Initializing Gartetro SDK");
    GartetroCMP.applicationContext = context.getApplicationContext();
    GartetroCMPInternal.initialize(context);
    GartetroCMP.config = config;
    GartetroCMP.tcfVersion = initTCFVersion(config);

    initV1();
    initV2();

    runPendingTasks();

    Cache.saveConfig(context, config);

    Log.d(TAG, "Initialized v2.4.0 tcf" + tcfVersion + "\nconfig: " + config);
  }

  /**
   * Does nothing once initialized, so an explicit initialize() config is never replaced by the
   * cached one. Without a cached config the SDK stays uninitialized.
   */
  public static void initializeFromCache(Context context) {
    if (isInitialized()) {
      return;
    }
    GartetroCMPConfig cachedConfig = Cache.readConfig(context);
    if (cachedConfig != null) {
      Log.d(TAG, "Loaded config from cache");
      initialize(context, cachedConfig);
    }
  }

  private static void initV1() {
    final CMPStorageV1 storage = new CMPStorageV1(applicationContext);
    storage.setCmpPresentValue(true);
    storage.setSubjectToGdpr(
        config.isGDPREnabled() ? SubjectToGdpr.GDPREnabled : SubjectToGdpr.GDPRDisabled);
  }

  private static void initV2() {
    final CMPStorageV2 storage = new CMPStorageV2(applicationContext);
    storage.setSdkId(SDK_ID);
  }

  /**
   * The clock only sets the default, which is 1 before the earlier cutoff and 2 otherwise. A
   * "tcfVersion" key in the JSON config always wins. If parsing fails, the clock-derived value is
   * kept.
   */
  private static int initTCFVersion(final GartetroCMPConfig config) {
    int tcfVersion = 2;

    if (System.currentTimeMillis() >= 1597104000000L) { // 11 Aug 2020
      tcfVersion = 2;
    } else if (System.currentTimeMillis() < 1595894400000L) { // 28 Jul 2020
      tcfVersion = 1;
    } else {
      tcfVersion = 2;
    }

    final String jsonConfig = GartetroCMPInternal.getJsonConfig(config);
    if (jsonConfig != null && !jsonConfig.isEmpty()) {
      try {
        final JSONObject json = new JSONObject(jsonConfig);
        tcfVersion = json.optInt("tcfVersion", tcfVersion);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return tcfVersion;
  }

  /**
   * This method returns {@link CMPStorage} instance depending on tcf version
   *
   * @return {@link CMPStorage} if initialized
   */
  public static CMPStorage getStorage() {
    // Returns a new storage object on every call, or null before initialize(). Any version other
    // than 2 uses the V1 storage.
    if (!isInitialized()) {
      return null;
    }
    return tcfVersion == 2 ? new CMPStorageV2(applicationContext)
        : new CMPStorageV1(applicationContext);
  }

  /**
   * Register for a {@link GartetroCMPChangeListener ChangeListener}.
   *
   * @param listener - the {@link GartetroCMPChangeListener OnChangeListener}
   */
  public static void registerChangeListener(GartetroCMPChangeListener listener) {
    GartetroCMPInternal.registerChangeListener(listener);
  }

  /**
   * Unregister for a {@link GartetroCMPChangeListener ChangeListener}.
   *
   * @param listener - the {@link GartetroCMPChangeListener OnChangeListener}
   */
  public static void unregisterChangeListener(GartetroCMPChangeListener listener) {
    GartetroCMPInternal.unregisterChangeListener(listener);
  }

  /**
   * @hide Use {@link #accept()} instead
   */
  @Deprecated
  public static void acceptDefaultConsent() {
    accept();
  }

  /**
   * Accept default consent
   */
  public static void accept() {
    if (!isInitialized()) {
      return;
    }
    // The flag is set before the task is queued, so if the process ends first, the next
    // initialize() finds it in runPendingTasks and calls accept() again.
    GartetroCMPInternal.setPendingTask("ACCEPT", true);

    taskManager.addTask(new AcceptConsentTask(applicationContext, config, getStorage()));
  }

  /**
   * Display consent notice popup if it should and can be shown.
   *
   * @param context - current context
   */
  public static void askConsent(Context context) {
    Log.d(TAG, "askConsent");
    // Loads the cached config, so this also works in a fresh process where initialize() was not
    // called.
    initializeFromCache(context);
    if (!isInitialized()) {
      return;
    }

    if (shouldGetConsent() && canGetConsent(context)) {
      launchConsentActivity(context);
    }
  }

  /**
   * It will return true if the consent layer can be shown (we have network or skipping the
   * notice when offline is disabled)
   *
   * @param context - context
   * @return boolean
   */
  private static boolean canGetConsent(Context context) {
    boolean canGetConsent;
    // Showing is blocked only when skipNoticeWhenOffline is on and there is no network.
    if (!config.getSkipNoticeWhenOffline() || Network.isNetworkAvailable(context)) {
      canGetConsent = true;
    } else {
      canGetConsent = false;
    }
    Log.d(TAG, "canGetConsent: " + canGetConsent);
    return canGetConsent;
  }

  /**
   * Return {@code true} if consent Notice should be shown (we have no previous consent and the
   * notice wasn't already shown or consent is forced)
   *
   * @return {@code true} or {@code false}
   */
  public static boolean shouldGetConsent() {
    boolean shouldGetConsent = false;

    // An expressed preference or a non-empty consent string always suppresses the notice, even
    // with forceConsent. Otherwise the notice is shown if forced or never shown before.
    if (!isInitialized()) {
      // not initialized, nothing to ask
    } else if (getStorage().hasExpressedPreference() || !getStorage().getConsentString().isEmpty()) {
      // preference already expressed
    } else if (config.isForceConsent() || !GartetroCMPInternal.getConsentShown()) {
      shouldGetConsent = true;
    }

    Log.d(TAG, "shouldGetConsent: " + shouldGetConsent);

    return shouldGetConsent;
  }

  /**
   * Return true if a purpose is enabled
   *
   * @param purposeId id of the purpose
   * @return true or false
   */
  public static boolean isPurposeEnabled(int purposeId) {
    // Purposes are keyed by the decimal string of the id, for example 3 becomes "3". A missing
    // key, a null map or a non-true value gives false.
    final Preferences preferencesObj = GartetroCMPInternal.getPreferencesObj();
    return preferencesObj != null && preferencesObj.purposes != null && Boolean.TRUE.equals(
        preferencesObj.purposes.get(String.valueOf(purposeId)));
  }

  /**
   * This method relies on {@link Preferences#consent} and return true if user consented, false
   * otherwise.
   */
  public static boolean isConsentGiven() {
    Log.d(TAG, "isConsentGiven?");

    // The preferences object takes priority. Only TCF v1 falls back to the stored consent string
    // or a pending accept. Under v2 with no preferences the result is false.
    final Preferences preferencesObj = GartetroCMPInternal.getPreferencesObj();
    if (preferencesObj != null) {
      Log.d(TAG, "consent from json: " + preferencesObj.consent);
      return preferencesObj.consent;
    } else if (tcfVersion == 1) {
      final boolean consent;
      if (!getStorage().getConsentString()
          .isEmpty() || GartetroCMPInternal.getPendingTask("ACCEPT")) {
        consent = true;
      } else {
        consent = false;
      }
      Log.d(TAG, "legacy consent" + consent);

      return consent;
    } else {
      Log.d(TAG, "no consent found");
    }
    return false;
  }

  /**
   * @hide Use {@link #isConsentGiven()} instead
   */
  @Deprecated
  public static boolean hasConsent() {
    return isConsentGiven();
  }

  /**
   * Returns {@link CMPStorage#isGooglePersonalized()} of the current storage, false if not
   * initialized.
   *
   * @return boolean
   */
  public static boolean isGooglePersonalized() {
    if (!isInitialized()) {
      return false;
    }
    return getStorage().isGooglePersonalized();
  }

  /**
   * @hide Use {@link #openPreferences(Context)} instead
   */
  @Deprecated
  public static void editConsent(Context context) {
    openPreferences(context);
  }

  /**
   * Open detailed consent settings panel
   *
   * @param context - context
   */
  public static void openPreferences(Context context) {
    launchConsentActivity(context);
  }

  /**
   * @hide Use {@link #openCookiePolicy(Context)} instead
   */
  @Deprecated
  public static void showCookiePolicy(Context context) {
    openCookiePolicy(context);
  }

  /**
   * Open the Cookie Policy panel
   *
   * @param context - context
   */
  public static void openCookiePolicy(Context context) {
    launchConsentActivity(context, "cp", false);
  }

  /**
   * @hide Use {@link #openTcfPreferences(Context)} instead
   */
  @Deprecated
  public static void showConsentPreferences(Context context) {
    openTcfPreferences(context);
  }

  /**
   * Open the purposes panel
   *
   * @param context - context
   */
  public static void openTcfPreferences(Context context) {
    launchConsentActivity(context, "tcf_pref", false);
  }

  /**
   * @hide Use {@link #openTcfVendorsPreferences(Context)} instead
   */
  @Deprecated
  public static void showVendorsPreferences(Context context) {
    openTcfVendorsPreferences(context);
  }

  /**
   * Open the vendors panel under Purposes
   *
   * @param context - context
   */
  public static void openTcfVendorsPreferences(Context context) {
    launchConsentActivity(context, "vendors", false);
  }

  /**
   * Launch Main Consent Activity
   *
   * @param context - An active Context
   */
  private static void launchConsentActivity(Context context) {
    // Loads the cached config first, so getStorage() can answer in a fresh process.
    initializeFromCache(context);
    // The small popup is used only while no consent string is stored. Once one exists, the full
    // panel opens.
    launchConsentActivity(context, "", getStorage() != null &&
        // for the first time display a "small" popup
        getStorage().getConsentString().isEmpty());
  }

  /**
   * Launch Main Consent Activity
   *
   * @param context - An active Context
   * @param fragment - A fragment that we want to display
   * @param small - show the small popup
   */
  private static void launchConsentActivity(Context context, String fragment, boolean small) {
    Log.d(TAG, "launchConsentActivity, action=" + fragment + ", smallPopup=" + small);
    initializeFromCache(context);

    if (!isInitialized()) {
      // initialize SDK with initialize(Context, GartetroCMPConfig) first!
      Log.d(TAG, "not initialized");
      return;
    }

    context.startActivity(ConsentActivity.newIntent(context, fragment, small));

    // Marked only after startActivity returns, so a launch that throws leaves the notice counted
    // as not shown.
    GartetroCMPInternal.setConsentShown(true);
  }

  /**
   * Check for pending tasks for initializing
   */
  private static void runPendingTasks() {
    if (GartetroCMPInternal.getPendingTask("ACCEPT")) {
      accept();
    }
  }

  public static GartetroCMPConfig getConfig() {
    return config;
  }

  /**
   * Tells us whether or not the CMP is initialized
   *
   * @return true if CMP is initialized, false otherwise
   */
  public static boolean isInitialized() {
    // A non-null config is the only marker of initialization. It is never cleared in this class.
    return config != null;
  }
}
