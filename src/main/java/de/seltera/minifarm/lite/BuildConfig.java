package de.seltera.minifarm.lite;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
