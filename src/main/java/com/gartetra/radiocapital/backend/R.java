package com.gartetra.radiocapital.backend;

/**
 * An auto-generated class to access App resources.
 */
public final class R {
  private R() {
    // no instance
  }
}
