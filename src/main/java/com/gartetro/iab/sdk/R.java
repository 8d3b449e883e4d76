package com.gartetro.iab.sdk;

/**
 * An auto-generated class to access App resources.
 */
public final class R {
  private R() {
    // no instance
  }

  /**
   * Handles the xml drawable references.
   */
  public static final class drawable {
    public static final int gartetro_ic_refresh = 2131230993;

    public static final int gartetro_popup_background = 2131230994;

    private drawable() {
    }
  }

  /**
   * Handles the xml id references.
   */
  public static final class id {
    public static final int gartetro_overlay = 2131362211;

    public static final int gartetro_progress = 2131362212;

    public static final int gartetro_reload = 2131362213;

    public static final int gartetro_webview = 2131362214;

    private id() {
    }
  }

  /**
   * Handles the xml layout references.
   */
  public static final class layout {
    public static final int gartetro_cmp_activity_consent = 2131558520;

    private layout() {
    }
  }

  /**
   * Handles the xml raw references.
   */
  public static final class raw {
    public static final int gartetro_javascript = 2131886081;

    private raw() {
    }
  }

  /**
   * Handles the xml string references.
   */
  public static final class string {
    /**
     * Error message for the WebView
     */
    public static final int gartetro_webview_error = 2131951834;

    private string() {
    }
  }

  /**
   * Handles the xml style references.
   */
  public static final class style {
    public static final int GartetroConsentPopupStyle = 2132017458;

    private style() {
    }
  }
}
