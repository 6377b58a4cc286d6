/*
 * Builds WeatherViewModel objects for Dagger from three providers: the detailed weather use case,
 * a SavedStateHandle and a SocketIO. Each get() resolves all three and passes them, in constructor
 * order, to newInstance, which calls the WeatherViewModel constructor. create() builds the factory
 * from the same three providers, and newInstance can be called directly with values already in
 * hand.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.repository.SocketIO;
import com.calsarel.cricradio.domin.use_cases.GetDetailedWeatherUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final Provider<GetDetailedWeatherUseCase> getDetailedWeatherUseCaseProvider;

  /**
   * Supplies the SavedStateHandle for the ViewModel being built, which lets it read values kept
   * for that ViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SocketIO> socketIOProvider;

  public WeatherViewModel_Factory(
      Provider<GetDetailedWeatherUseCase> getDetailedWeatherUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SocketIO> socketIOProvider) {
    this.getDetailedWeatherUseCaseProvider = getDetailedWeatherUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketIOProvider = socketIOProvider;
  }

  @Override
  public WeatherViewModel get() {
    // Arguments must keep the order use case, saved state, socket to match the newInstance and
    // constructor signatures. Each provider is read on every call, so no dependency is shared
    // between ViewModels through this factory.
    return newInstance(getDetailedWeatherUseCaseProvider.get(), savedStateHandleProvider.get(), socketIOProvider.get());
  }

  public static WeatherViewModel_Factory create(
      Provider<GetDetailedWeatherUseCase> getDetailedWeatherUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SocketIO> socketIOProvider) {
    // Passes the providers straight through in the same order the constructor stores them.
    return new WeatherViewModel_Factory(getDetailedWeatherUseCaseProvider, savedStateHandleProvider, socketIOProvider);
  }

  public static WeatherViewModel newInstance(GetDetailedWeatherUseCase getDetailedWeatherUseCase,
      SavedStateHandle savedStateHandle, SocketIO socketIO) {
    return new WeatherViewModel(getDetailedWeatherUseCase, savedStateHandle, socketIO);
  }
}
