/*
 * Builds HomeViewModel objects for Dagger from two providers, one for GetScoreCardsUseCase and one
 * for SocketIO. Each call to get asks both providers for a value and passes the pair to
 * newInstance, which calls the constructor. Use create to wrap the providers in a factory. Callers
 * that already hold both dependencies can use newInstance directly.
 */
package com.calsarel.cricradio.presentation.home_screen;

import com.calsarel.cricradio.domin.repository.SocketIO;
import com.calsarel.cricradio.domin.use_cases.GetScoreCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetScoreCardsUseCase> getScoreCardsUseCaseProvider;

  private final Provider<SocketIO> socketIOProvider;

  public HomeViewModel_Factory(Provider<GetScoreCardsUseCase> getScoreCardsUseCaseProvider,
      Provider<SocketIO> socketIOProvider) {
    this.getScoreCardsUseCaseProvider = getScoreCardsUseCaseProvider;
    this.socketIOProvider = socketIOProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are asked again on every call. Whether the two dependencies are shared or
    // fresh depends on how they are scoped, not on this factory.
    return newInstance(getScoreCardsUseCaseProvider.get(), socketIOProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetScoreCardsUseCase> getScoreCardsUseCaseProvider,
      Provider<SocketIO> socketIOProvider) {
    return new HomeViewModel_Factory(getScoreCardsUseCaseProvider, socketIOProvider);
  }

  public static HomeViewModel newInstance(GetScoreCardsUseCase getScoreCardsUseCase,
      SocketIO socketIO) {
    return new HomeViewModel(getScoreCardsUseCase, socketIO);
  }
}
