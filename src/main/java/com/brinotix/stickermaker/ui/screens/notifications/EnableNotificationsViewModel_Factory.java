/*
 * Builds EnableNotificationsViewModel instances for Dagger. The factory keeps a provider for the
 * use case that turns notifications on or off. Each get() call resolves that provider and passes
 * the result to newInstance, which calls the view model constructor.
 */
package com.brinotix.stickermaker.ui.screens.notifications;

import com.brinotix.stickermaker.domain.notifications.SetNotificationsEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableNotificationsViewModel_Factory implements Factory<EnableNotificationsViewModel> {
  private final Provider<SetNotificationsEnabledUseCase> setNotificationsEnabledUseCaseProvider;

  public EnableNotificationsViewModel_Factory(
      Provider<SetNotificationsEnabledUseCase> setNotificationsEnabledUseCaseProvider) {
    this.setNotificationsEnabledUseCaseProvider = setNotificationsEnabledUseCaseProvider;
  }

  @Override
  public EnableNotificationsViewModel get() {
    // The provider is resolved on every call and a fresh view model is constructed each time. The
    // use case's lifetime is decided by its binding, not here.
    return newInstance(setNotificationsEnabledUseCaseProvider.get());
  }

  public static EnableNotificationsViewModel_Factory create(
      Provider<SetNotificationsEnabledUseCase> setNotificationsEnabledUseCaseProvider) {
    return new EnableNotificationsViewModel_Factory(setNotificationsEnabledUseCaseProvider);
  }

  /**
   * Builds the view model straight from a use case the caller has already resolved, skipping the
   * provider entirely.
   */
  public static EnableNotificationsViewModel newInstance(
      SetNotificationsEnabledUseCase setNotificationsEnabledUseCase) {
    return new EnableNotificationsViewModel(setNotificationsEnabledUseCase);
  }
}
