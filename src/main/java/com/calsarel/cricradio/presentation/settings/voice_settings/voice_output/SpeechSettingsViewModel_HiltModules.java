/*
 * Registers SpeechSettingsViewModel with Hilt's view-model lookup. KeyModule adds the class's
 * fully qualified name to the key set, and BindsModule files the injected instance under that same
 * name in the ViewModel map.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpeechSettingsViewModel_HiltModules {
  private SpeechSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This text must stay identical to the StringKey on binds() below, because the set entry and
      // the map entry are matched by it.
      return "com.calsarel.cricradio.presentation.settings.voice_settings.voice_output.SpeechSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calsarel.cricradio.presentation.settings.voice_settings.voice_output.SpeechSettingsViewModel")
    public abstract ViewModel binds(SpeechSettingsViewModel vm);
  }
}
