/*
 * Builds RatingDialogViewModel objects for Dagger. The factory stores a Provider of
 * SetHasRatedUseCase, and get() resolves it and passes the use case to newInstance, which calls
 * the view model constructor.
 */
package com.brinotix.stickermaker.ui.dialog;

import com.brinotix.stickermaker.domain.rating.SetHasRatedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingDialogViewModel_Factory implements Factory<RatingDialogViewModel> {
  private final Provider<SetHasRatedUseCase> setHasRatedUseCaseProvider;

  public RatingDialogViewModel_Factory(
      Provider<SetHasRatedUseCase> setHasRatedUseCaseProvider) {
    this.setHasRatedUseCaseProvider = setHasRatedUseCaseProvider;
  }

  @Override
  public RatingDialogViewModel get() {
    // The use case is fetched at call time, so each new view model gets whatever the provider
    // returns at that moment.
    return newInstance(setHasRatedUseCaseProvider.get());
  }

  public static RatingDialogViewModel_Factory create(
      Provider<SetHasRatedUseCase> setHasRatedUseCaseProvider) {
    return new RatingDialogViewModel_Factory(setHasRatedUseCaseProvider);
  }

  public static RatingDialogViewModel newInstance(SetHasRatedUseCase setHasRatedUseCase) {
    return new RatingDialogViewModel(setHasRatedUseCase);
  }
}
