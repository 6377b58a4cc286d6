/*
 * Builds SpeechSettingsViewModel instances for Dagger. The view model needs no dependencies, so
 * each get() returns a new object, and one shared factory serves all callers.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output;

import dagger.internal.Factory;

public final class SpeechSettingsViewModel_Factory implements Factory<SpeechSettingsViewModel> {
  @Override
  public SpeechSettingsViewModel get() {
    return newInstance();
  }

  public static SpeechSettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeechSettingsViewModel newInstance() {
    return new SpeechSettingsViewModel();
  }

  /**
   * The shared factory is created when create() first touches this holder, and class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final SpeechSettingsViewModel_Factory INSTANCE = new SpeechSettingsViewModel_Factory();
  }
}
