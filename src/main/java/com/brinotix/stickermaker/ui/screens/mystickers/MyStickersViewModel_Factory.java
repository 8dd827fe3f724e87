/*
 * Builds MyStickersViewModel instances for Dagger. The factory stores a provider for the
 * favorite-packs use case. Each get() call resolves that provider and passes the use case to
 * newInstance, which calls the view model constructor.
 */
package com.brinotix.stickermaker.ui.screens.mystickers;

import com.brinotix.stickermaker.domain.stickers.favorite.GetFavoriteStickerPacksUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStickersViewModel_Factory implements Factory<MyStickersViewModel> {
  private final Provider<GetFavoriteStickerPacksUseCase> getFavoriteStickerPacksUseCaseProvider;

  public MyStickersViewModel_Factory(
      Provider<GetFavoriteStickerPacksUseCase> getFavoriteStickerPacksUseCaseProvider) {
    this.getFavoriteStickerPacksUseCaseProvider = getFavoriteStickerPacksUseCaseProvider;
  }

  @Override
  public MyStickersViewModel get() {
    // Every call constructs a new view model. Whether the use case instance is shared between
    // calls depends on how its provider is bound.
    return newInstance(getFavoriteStickerPacksUseCaseProvider.get());
  }

  public static MyStickersViewModel_Factory create(
      Provider<GetFavoriteStickerPacksUseCase> getFavoriteStickerPacksUseCaseProvider) {
    return new MyStickersViewModel_Factory(getFavoriteStickerPacksUseCaseProvider);
  }

  /**
   * Takes a use case that has already been resolved, so a caller that holds one can build the view
   * model without going through a provider.
   */
  public static MyStickersViewModel newInstance(
      GetFavoriteStickerPacksUseCase getFavoriteStickerPacksUseCase) {
    return new MyStickersViewModel(getFavoriteStickerPacksUseCase);
  }
}
