/*
 * Enum singleton Factory. create always returns INSTANCE, while get builds a fresh
 * ImplPreferencesHelper on every call.
 */
package com.bririvio.app.model.prefs;

import dagger.internal.Factory;

public enum  ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
  INSTANCE;

  @Override
  public ImplPreferencesHelper get() {
    return new ImplPreferencesHelper();
  }

  public static Factory<ImplPreferencesHelper> create() {
    return INSTANCE;
  }
}
