package com.gartetro.iab.internal.tasks;

import android.content.Context;
import android.util.Log;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.platform.Network;
import com.gartetro.iab.storage.CMPStorage;

import org.json.JSONObject;

/**
 * Accepts everything without showing the notice: the service makes the consent string. If it
 * cannot be reached, the task stays pending for the next initialize().
 */
public class AcceptConsentTask implements Runnable {
  private final GartetroCMPConfig config;
  private final CMPStorage storage;

  public AcceptConsentTask(Context context, GartetroCMPConfig config, CMPStorage storage) {
    this.config = config;
    this.storage = storage;
  }

  @Override
  public void run() {
    try {
      final JSONObject choice = Network.postChoice(config, new JSONObject()
          .put("siteId", config.getSiteId())
          .put("cookiePolicyId", config.getCookiePolicyId())
          .put("all", true));
      GartetroCMPInternal.saveChoice(storage, config, choice);
      GartetroCMPInternal.setPendingTask("ACCEPT", false);
    } catch (Exception e) {
      Log.w(GartetroCMP.TAG, "accept failed, kept pending", e);
    }
  }
}
