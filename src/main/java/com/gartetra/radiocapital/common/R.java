package com.gartetra.radiocapital.common;

/**
 * An auto-generated class to access App resources.
 */
public final class R {
  private R() {
    // no instance
  }
}
