/*
 * Fills an existing OverlayService's TTSRepository and CricRadioApi fields from two providers.
 * injectMembers pulls a value from each provider and hands it to the static inject methods. Those
 * methods write the fields directly, so they can also be called with values obtained elsewhere.
 */
package com.calsarel.cricradio.presentation.overlay_screen;

import com.calsarel.cricradio.domin.repository.CricRadioApi;
import com.calsarel.cricradio.domin.repository.TTSRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverlayService_MembersInjector implements MembersInjector<OverlayService> {
  /**
   * These two providers are resolved on every injectMembers call, not once when the injector is
   * built.
   */
  private final Provider<TTSRepository> ttsRepositoryProvider;

  private final Provider<CricRadioApi> cricRadioApiProvider;

  public OverlayService_MembersInjector(Provider<TTSRepository> ttsRepositoryProvider,
      Provider<CricRadioApi> cricRadioApiProvider) {
    this.ttsRepositoryProvider = ttsRepositoryProvider;
    this.cricRadioApiProvider = cricRadioApiProvider;
  }

  public static MembersInjector<OverlayService> create(
      Provider<TTSRepository> ttsRepositoryProvider, Provider<CricRadioApi> cricRadioApiProvider) {
    return new OverlayService_MembersInjector(ttsRepositoryProvider, cricRadioApiProvider);
  }

  @Override
  public void injectMembers(OverlayService instance) {
    // The text-to-speech repository is set before the api. Each field is written right after its
    // own provider returns, so if the second provider throws, the first field has already been
    // assigned.
    injectTtsRepository(instance, ttsRepositoryProvider.get());
    injectCricRadioApi(instance, cricRadioApiProvider.get());
  }

  public static void injectTtsRepository(OverlayService instance, TTSRepository ttsRepository) {
    // This is a plain field write with no checks, so the OverlayService field must be reachable
    // from this package.
    instance.ttsRepository = ttsRepository;
  }

  public static void injectCricRadioApi(OverlayService instance, CricRadioApi cricRadioApi) {
    instance.cricRadioApi = cricRadioApi;
  }
}
