/*
 * Builds QuizAttemptResultViewModel instances for dependency injection from a use case provider
 * and a saved state handle provider. Each get call draws one value from each provider and passes
 * them to newInstance, which calls the view model constructor. create wraps the constructor, and
 * newInstance serves callers that already hold both dependencies.
 */
package com.calsarel.cricradio.presentation.parts_screen;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.GetQuizAttemptResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizAttemptResultViewModel_Factory implements Factory<QuizAttemptResultViewModel> {
  private final Provider<GetQuizAttemptResultUseCase> getQuizAttemptResultUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QuizAttemptResultViewModel_Factory(
      Provider<GetQuizAttemptResultUseCase> getQuizAttemptResultUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getQuizAttemptResultUseCaseProvider = getQuizAttemptResultUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Nothing is cached here, so every call builds a distinct view model with whatever instances the
   * two providers return at that moment.
   */
  @Override
  public QuizAttemptResultViewModel get() {
    return newInstance(getQuizAttemptResultUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static QuizAttemptResultViewModel_Factory create(
      Provider<GetQuizAttemptResultUseCase> getQuizAttemptResultUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuizAttemptResultViewModel_Factory(getQuizAttemptResultUseCaseProvider, savedStateHandleProvider);
  }

  public static QuizAttemptResultViewModel newInstance(
      GetQuizAttemptResultUseCase getQuizAttemptResultUseCase, SavedStateHandle savedStateHandle) {
    return new QuizAttemptResultViewModel(getQuizAttemptResultUseCase, savedStateHandle);
  }
}
