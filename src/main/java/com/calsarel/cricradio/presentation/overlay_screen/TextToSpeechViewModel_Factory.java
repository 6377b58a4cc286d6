/*
 * Builds TextToSpeechViewModel objects for Dagger. Each one is given a TTSRepository from the
 * stored provider, and newInstance constructs it.
 */
package com.calsarel.cricradio.presentation.overlay_screen;

import com.calsarel.cricradio.domin.repository.TTSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextToSpeechViewModel_Factory implements Factory<TextToSpeechViewModel> {
  private final Provider<TTSRepository> ttsRepositoryProvider;

  public TextToSpeechViewModel_Factory(Provider<TTSRepository> ttsRepositoryProvider) {
    this.ttsRepositoryProvider = ttsRepositoryProvider;
  }

  @Override
  public TextToSpeechViewModel get() {
    // The repository is fetched from the provider on each call, so two calls return two view
    // models, each holding whatever instance the provider produced.
    return newInstance(ttsRepositoryProvider.get());
  }

  public static TextToSpeechViewModel_Factory create(
      Provider<TTSRepository> ttsRepositoryProvider) {
    return new TextToSpeechViewModel_Factory(ttsRepositoryProvider);
  }

  public static TextToSpeechViewModel newInstance(TTSRepository ttsRepository) {
    return new TextToSpeechViewModel(ttsRepository);
  }
}
