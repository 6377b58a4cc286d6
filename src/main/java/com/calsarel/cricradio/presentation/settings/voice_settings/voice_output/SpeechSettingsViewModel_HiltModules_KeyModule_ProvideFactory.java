/*
 * Exposes KeyModule's view-model key as a Dagger Factory. Both get() and the static provide()
 * return the same string after a not-null check, which throws if the @Provides method yields null.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeechSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpeechSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance, created lazily.
   */
  private static final class InstanceHolder {
    private static final SpeechSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeechSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
