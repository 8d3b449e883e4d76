/*
 * Shows a remote consent page in a WebView and turns the choice made on that page into stored
 * consent. onCreate picks the popup theme for the small form, enables JavaScript, registers the
 * Bridge object and a client that injects the raw script after each page load, then calls load.
 * load builds the page URL from the SDK config and the intent extras, and the reload button calls
 * it again. The failed flag, shared by load, showError and onPageFinished, keeps the overlay up
 * after a main-frame error. Bridge calls are posted to the UI thread, where the JSON choice is
 * saved and the activity finishes only if saving succeeded.
 */
package com.gartetro.iab.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.platform.Network;
import com.gartetro.iab.sdk.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the consent service's page in a WebView. The script of raw/gartetro_javascript joins the
 * page to {@link Bridge}, which stores the user's choice and closes the screen.
 */
public class ConsentActivity extends Activity {
  private static final String EXTRA_FRAGMENT = "fragment";
  private static final String EXTRA_SMALL = "small";
  private static final String BRIDGE_NAME = "GartetroAndroid";

  private WebView webView;
  private View overlay;
  private View progress;
  private View reload;
  private boolean failed;

  /**
   * The two extras are read back by onCreate and load. A context that is not an Activity needs
   * FLAG_ACTIVITY_NEW_TASK, since Android refuses to start an activity from outside one without a
   * new task.
   */
  public static Intent newIntent(Context context, String fragment, boolean small) {
    final Intent intent = new Intent(context, ConsentActivity.class)
        .putExtra(EXTRA_FRAGMENT, fragment)
        .putExtra(EXTRA_SMALL, small);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setTheme only affects the window when it runs before super.onCreate and setContentView.
    if (getIntent().getBooleanExtra(EXTRA_SMALL, false)) {
      setTheme(R.style.GartetroConsentPopupStyle);
    }
    super.onCreate(savedInstanceState);
    // Runs before load and onBackPressed, which both check isInitialized and read the config.
    GartetroCMP.initializeFromCache(this);
    setContentView(R.layout.gartetro_cmp_activity_consent);
    webView = findViewById(R.id.gartetro_webview);
    overlay = findViewById(R.id.gartetro_overlay);
    progress = findViewById(R.id.gartetro_progress);
    reload = findViewById(R.id.gartetro_reload);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    // BRIDGE_NAME is the global object name the injected script calls. It only works because
    // JavaScript was enabled on the lines above.
    webView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // The script is read from the raw resource and injected again on every finished page,
        // reloads included.
        view.evaluateJavascript(readJavascript(), null);
        // If onPageFinished also runs for a page whose main frame failed, the flag keeps the
        // overlay and reload button over it.
        if (!failed) {
          overlay.setVisibility(View.GONE);
        }
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a main-frame failure shows the error; a failing image or script leaves the page
        // usable.
        if (request.isForMainFrame()) {
          showError();
        }
      }
    });
    reload.setOnClickListener(v -> load());
    load();
  }

  private void load() {
    // The url is null when the SDK is not initialized or when getConsentPageUrl gives null. Either
    // way the error view is shown instead of loading.
    final String url = GartetroCMP.isInitialized() ? Network.getConsentPageUrl(GartetroCMP.getConfig(),
        getIntent().getStringExtra(EXTRA_FRAGMENT),
        getIntent().getBooleanExtra(EXTRA_SMALL, false)) : null;
    if (url == null) {
      showError();
      return;
    }
    // Cleared before loading, so onPageFinished for this attempt may hide the overlay.
    failed = false;
    overlay.setVisibility(View.VISIBLE);
    progress.setVisibility(View.VISIBLE);
    reload.setVisibility(View.GONE);
    webView.loadUrl(url);
  }

  /**
   * The WebView keeps whatever it holds but stays covered until load is called again from the
   * reload button.
   */
  private void showError() {
    failed = true;
    overlay.setVisibility(View.VISIBLE);
    progress.setVisibility(View.GONE);
    reload.setVisibility(View.VISIBLE);
  }

  private String readJavascript() {
    try (InputStream in = getResources().openRawResource(R.raw.gartetro_javascript)) {
      final ByteArrayOutputStream out = new ByteArrayOutputStream();
      final byte[] buffer = new byte[4096];
      // The loop copies chunks until read returns -1 at the end of the stream. For example, a
      // 10000-byte script takes reads of 4096, 4096 and 1808 bytes.
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toString("UTF-8");
    } catch (IOException e) {
      // Wrapped as unchecked because the WebViewClient callback that calls this cannot throw
      // IOException.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void onBackPressed() {
    // With acceptIfDismissed set, pressing back records acceptance before closing; otherwise the
    // screen closes with no choice stored.
    if (GartetroCMP.isInitialized() && GartetroCMP.getConfig().isAcceptIfDismissed()) {
      GartetroCMP.accept();
    }
    super.onBackPressed();
  }

  /**
   * Any exception, from malformed JSON or from saveChoice, is logged with the raw JSON and returns
   * before finish, so the activity stays open.
   */
  private void onPreferenceExpressed(String json) {
    try {
      GartetroCMPInternal.saveChoice(GartetroCMP.getStorage(), GartetroCMP.getConfig(),
          new JSONObject(json));
    } catch (Exception e) {
      Log.w(GartetroCMP.TAG, "bad choice from the consent page: " + json, e);
      return;
    }
    finish();
  }

  /**
   * Called by the page's script (on a WebView thread) with the user's choice.
   */
  public class Bridge {
    @JavascriptInterface
    public void onPreferenceExpressed(String json) {
      runOnUiThread(() -> ConsentActivity.this.onPreferenceExpressed(json));
    }
  }
}
