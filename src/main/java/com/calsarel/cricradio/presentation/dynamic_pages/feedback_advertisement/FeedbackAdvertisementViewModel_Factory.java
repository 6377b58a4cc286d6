/*
 * Creates FeedbackAdvertisementViewModel instances for Dagger from a single provider of its use
 * case. create() stores the provider without resolving it. get() resolves it and passes the result
 * to newInstance, which calls the constructor.
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement;

import com.calsarel.cricradio.domin.use_cases.GetFeedbackAdvertiseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackAdvertisementViewModel_Factory implements Factory<FeedbackAdvertisementViewModel> {
  private final Provider<GetFeedbackAdvertiseUseCase> useCaseProvider;

  public FeedbackAdvertisementViewModel_Factory(
      Provider<GetFeedbackAdvertiseUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FeedbackAdvertisementViewModel get() {
    // The use case is fetched from the provider on each call rather than once in the constructor,
    // so the provider's own scoping decides whether instances are shared.
    return newInstance(useCaseProvider.get());
  }

  public static FeedbackAdvertisementViewModel_Factory create(
      Provider<GetFeedbackAdvertiseUseCase> useCaseProvider) {
    return new FeedbackAdvertisementViewModel_Factory(useCaseProvider);
  }

  public static FeedbackAdvertisementViewModel newInstance(GetFeedbackAdvertiseUseCase useCase) {
    return new FeedbackAdvertisementViewModel(useCase);
  }
}
