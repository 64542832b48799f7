package com.zallavel.spartaslots;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
