package com.gartetro.iab.internal.platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network state and the consent service: its page and its "choice" call, found under the
 * "cmpUrl" of the JSON config.
 */
public class Network {

  public static boolean isNetworkAvailable(Context context) {
    final ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /**
   * @return the consent service URL, or null if the JSON config names none
   */
  public static String getServiceUrl(GartetroCMPConfig config) {
    try {
      final String url = new JSONObject(GartetroCMPInternal.getJsonConfig(config)).optString("cmpUrl");
      return url.isEmpty() ? null : url;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * The consent page with the settings it is built from; fragment picks the panel it opens.
   */
  public static String getConsentPageUrl(GartetroCMPConfig config, String fragment, boolean small) {
    final String url = getServiceUrl(config);
    if (url == null) {
      return null;
    }
    return Uri.parse(url).buildUpon()
        .appendQueryParameter("siteId", config.getSiteId())
        .appendQueryParameter("cookiePolicyId", config.getCookiePolicyId())
        .appendQueryParameter("jsonContent", config.getJsonContent())
        .appendQueryParameter("cssUrl", config.getCssUrl())
        .appendQueryParameter("fragment", fragment)
        .appendQueryParameter("small", small ? "1" : "0")
        .build().toString();
  }

  /**
   * Sends a choice to the service, which answers with the choice and its consent string.
   */
  public static JSONObject postChoice(GartetroCMPConfig config, JSONObject choice)
      throws IOException {
    final String url = getServiceUrl(config);
    if (url == null) {
      throw new IOException("no consent service in the config");
    }
    final HttpURLConnection connection = (HttpURLConnection) new URL(url + "/choice").openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(choice.toString().getBytes("UTF-8"));
      }
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("consent service: HTTP " + connection.getResponseCode());
      }
      final ByteArrayOutputStream body = new ByteArrayOutputStream();
      try (InputStream in = connection.getInputStream()) {
        final byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
          body.write(buffer, 0, n);
        }
      }
      return new JSONObject(body.toString("UTF-8"));
    } catch (org.json.JSONException e) {
      throw new IOException(e);
    } finally {
      connection.disconnect();
    }
  }
}
