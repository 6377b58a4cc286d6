/*
 * Builds QuizListViewModel instances from a single provider of the list use case. get draws one
 * use case per call and hands it to newInstance, which calls the view model constructor. create
 * wraps the constructor for callers holding only the provider.
 */
package com.calsarel.cricradio.presentation.parts_screen;

import com.calsarel.cricradio.domin.use_cases.GetQuizListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizListViewModel_Factory implements Factory<QuizListViewModel> {
  private final Provider<GetQuizListUseCase> useCaseProvider;

  public QuizListViewModel_Factory(Provider<GetQuizListUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuizListViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static QuizListViewModel_Factory create(Provider<GetQuizListUseCase> useCaseProvider) {
    return new QuizListViewModel_Factory(useCaseProvider);
  }

  public static QuizListViewModel newInstance(GetQuizListUseCase useCase) {
    return new QuizListViewModel(useCase);
  }
}
