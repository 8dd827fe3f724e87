/*
 * Builds HomeScreenViewModel objects for Dagger from five providers: the main model, sticker pack
 * and image lookup use cases, the push notification check and a SearchInputHolder. Each get()
 * resolves all five providers in declaration order and passes the results to newInstance, which
 * calls the view model constructor. create() and the public constructor do the same thing, storing
 * the providers unchanged.
 */
package com.brinotix.stickermaker.ui.screens.home;

import com.brinotix.stickermaker.domain.images.GetImageByIdUseCase;
import com.brinotix.stickermaker.domain.main.GetMainModelUseCase;
import com.brinotix.stickermaker.domain.notifications.GetShouldShowPushNotificationsUseCase;
import com.brinotix.stickermaker.domain.stickers.GetStickerPacksUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  /**
   * Providers are kept unresolved, so no dependency is built until get() runs, and each field is
   * read once per get().
   */
  private final Provider<GetMainModelUseCase> getMainModelUseCaseProvider;

  private final Provider<GetStickerPacksUseCase> getStickerPacksUseCaseProvider;

  private final Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider;

  private final Provider<GetShouldShowPushNotificationsUseCase> getShouldShowPushNotificationsUseCaseProvider;

  /**
   * SearchInputHolder comes from its own provider, so whether each view model receives a shared
   * holder or a new one depends on how that provider is bound.
   */
  private final Provider<SearchInputHolder> searchInputHolderProvider;

  public HomeScreenViewModel_Factory(Provider<GetMainModelUseCase> getMainModelUseCaseProvider,
      Provider<GetStickerPacksUseCase> getStickerPacksUseCaseProvider,
      Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider,
      Provider<GetShouldShowPushNotificationsUseCase> getShouldShowPushNotificationsUseCaseProvider,
      Provider<SearchInputHolder> searchInputHolderProvider) {
    this.getMainModelUseCaseProvider = getMainModelUseCaseProvider;
    this.getStickerPacksUseCaseProvider = getStickerPacksUseCaseProvider;
    this.getImageByIdUseCaseProvider = getImageByIdUseCaseProvider;
    this.getShouldShowPushNotificationsUseCaseProvider = getShouldShowPushNotificationsUseCaseProvider;
    this.searchInputHolderProvider = searchInputHolderProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // All five parameter types differ, so an argument placed in the wrong position fails to
    // compile rather than silently miswiring the view model.
    return newInstance(getMainModelUseCaseProvider.get(), getStickerPacksUseCaseProvider.get(), getImageByIdUseCaseProvider.get(), getShouldShowPushNotificationsUseCaseProvider.get(), searchInputHolderProvider.get());
  }

  public static HomeScreenViewModel_Factory create(
      Provider<GetMainModelUseCase> getMainModelUseCaseProvider,
      Provider<GetStickerPacksUseCase> getStickerPacksUseCaseProvider,
      Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider,
      Provider<GetShouldShowPushNotificationsUseCase> getShouldShowPushNotificationsUseCaseProvider,
      Provider<SearchInputHolder> searchInputHolderProvider) {
    return new HomeScreenViewModel_Factory(getMainModelUseCaseProvider, getStickerPacksUseCaseProvider, getImageByIdUseCaseProvider, getShouldShowPushNotificationsUseCaseProvider, searchInputHolderProvider);
  }

  /**
   * Lets callers build the view model from already resolved dependencies, skipping the providers;
   * the parameter order mirrors the HomeScreenViewModel constructor.
   */
  public static HomeScreenViewModel newInstance(GetMainModelUseCase getMainModelUseCase,
      GetStickerPacksUseCase getStickerPacksUseCase, GetImageByIdUseCase getImageByIdUseCase,
      GetShouldShowPushNotificationsUseCase getShouldShowPushNotificationsUseCase,
      SearchInputHolder searchInputHolder) {
    return new HomeScreenViewModel(getMainModelUseCase, getStickerPacksUseCase, getImageByIdUseCase, getShouldShowPushNotificationsUseCase, searchInputHolder);
  }
}
