/*
 * Builds QuizAttemptViewModel instances for dependency injection from three providers: a start use
 * case, a finish use case and a saved state handle. Each get call draws one value from every
 * provider, in that order, and passes them to newInstance, which calls the view model constructor
 * with the same argument order. create wraps the constructor, and newInstance serves callers that
 * already hold all three dependencies.
 */
package com.calsarel.cricradio.presentation.parts_screen;

import androidx.lifecycle.SavedStateHandle;

import com.calsarel.cricradio.domin.use_cases.FinishQuizAttemptUseCase;
import com.calsarel.cricradio.domin.use_cases.StartQuizAttemptUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizAttemptViewModel_Factory implements Factory<QuizAttemptViewModel> {
  private final Provider<StartQuizAttemptUseCase> startQuizAttemptUseCaseProvider;

  private final Provider<FinishQuizAttemptUseCase> finishQuizAttemptUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QuizAttemptViewModel_Factory(
      Provider<StartQuizAttemptUseCase> startQuizAttemptUseCaseProvider,
      Provider<FinishQuizAttemptUseCase> finishQuizAttemptUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.startQuizAttemptUseCaseProvider = startQuizAttemptUseCaseProvider;
    this.finishQuizAttemptUseCaseProvider = finishQuizAttemptUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuizAttemptViewModel get() {
    // Each provider is queried once per view model and nothing is kept in this factory, so each
    // call returns a new view model built from whatever the providers hand back then.
    return newInstance(startQuizAttemptUseCaseProvider.get(), finishQuizAttemptUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static QuizAttemptViewModel_Factory create(
      Provider<StartQuizAttemptUseCase> startQuizAttemptUseCaseProvider,
      Provider<FinishQuizAttemptUseCase> finishQuizAttemptUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuizAttemptViewModel_Factory(startQuizAttemptUseCaseProvider, finishQuizAttemptUseCaseProvider, savedStateHandleProvider);
  }

  public static QuizAttemptViewModel newInstance(StartQuizAttemptUseCase startQuizAttemptUseCase,
      FinishQuizAttemptUseCase finishQuizAttemptUseCase, SavedStateHandle savedStateHandle) {
    return new QuizAttemptViewModel(startQuizAttemptUseCase, finishQuizAttemptUseCase, savedStateHandle);
  }
}
