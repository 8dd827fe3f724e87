/*
 * Builds StickerPackViewModel instances for Dagger from four use cases: loading a pack by id,
 * adding a favorite, removing a favorite, and checking whether a pack is a favorite. The factory
 * holds one provider per use case. get() resolves all four providers and hands the results to
 * newInstance, which calls the constructor.
 */
package com.brinotix.stickermaker.ui.screens.packdetails;

import com.brinotix.stickermaker.domain.stickers.GetIsStickerPackFavoriteUseCase;
import com.brinotix.stickermaker.domain.stickers.GetStickerPackByIdUseCase;
import com.brinotix.stickermaker.domain.stickers.favorite.AddFavoriteStickerPackUseCase;
import com.brinotix.stickermaker.domain.stickers.favorite.RemoveFavoriteStickerPackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerPackViewModel_Factory implements Factory<StickerPackViewModel> {
  /**
   * There is one provider per constructor parameter. None of them is queried until get() runs.
   */
  private final Provider<GetStickerPackByIdUseCase> getStickerPackByIdUseCaseProvider;

  private final Provider<AddFavoriteStickerPackUseCase> addFavoriteStickerPackUseCaseProvider;

  private final Provider<RemoveFavoriteStickerPackUseCase> removeFavoriteStickerPackUseCaseProvider;

  private final Provider<GetIsStickerPackFavoriteUseCase> getIsStickerPackFavoriteUseCaseProvider;

  public StickerPackViewModel_Factory(
      Provider<GetStickerPackByIdUseCase> getStickerPackByIdUseCaseProvider,
      Provider<AddFavoriteStickerPackUseCase> addFavoriteStickerPackUseCaseProvider,
      Provider<RemoveFavoriteStickerPackUseCase> removeFavoriteStickerPackUseCaseProvider,
      Provider<GetIsStickerPackFavoriteUseCase> getIsStickerPackFavoriteUseCaseProvider) {
    this.getStickerPackByIdUseCaseProvider = getStickerPackByIdUseCaseProvider;
    this.addFavoriteStickerPackUseCaseProvider = addFavoriteStickerPackUseCaseProvider;
    this.removeFavoriteStickerPackUseCaseProvider = removeFavoriteStickerPackUseCaseProvider;
    this.getIsStickerPackFavoriteUseCaseProvider = getIsStickerPackFavoriteUseCaseProvider;
  }

  @Override
  public StickerPackViewModel get() {
    // Java evaluates arguments from left to right, so the providers are queried in constructor
    // order before the view model is built. A new view model results from every call.
    return newInstance(getStickerPackByIdUseCaseProvider.get(), addFavoriteStickerPackUseCaseProvider.get(), removeFavoriteStickerPackUseCaseProvider.get(), getIsStickerPackFavoriteUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers and resolves nothing. Building the
   * factory therefore does not create any use case.
   */
  public static StickerPackViewModel_Factory create(
      Provider<GetStickerPackByIdUseCase> getStickerPackByIdUseCaseProvider,
      Provider<AddFavoriteStickerPackUseCase> addFavoriteStickerPackUseCaseProvider,
      Provider<RemoveFavoriteStickerPackUseCase> removeFavoriteStickerPackUseCaseProvider,
      Provider<GetIsStickerPackFavoriteUseCase> getIsStickerPackFavoriteUseCaseProvider) {
    return new StickerPackViewModel_Factory(getStickerPackByIdUseCaseProvider, addFavoriteStickerPackUseCaseProvider, removeFavoriteStickerPackUseCaseProvider, getIsStickerPackFavoriteUseCaseProvider);
  }

  /**
   * Constructs the view model directly from use cases that are already resolved, bypassing the
   * providers. The parameter order mirrors the StickerPackViewModel constructor.
   */
  public static StickerPackViewModel newInstance(
      GetStickerPackByIdUseCase getStickerPackByIdUseCase,
      AddFavoriteStickerPackUseCase addFavoriteStickerPackUseCase,
      RemoveFavoriteStickerPackUseCase removeFavoriteStickerPackUseCase,
      GetIsStickerPackFavoriteUseCase getIsStickerPackFavoriteUseCase) {
    return new StickerPackViewModel(getStickerPackByIdUseCase, addFavoriteStickerPackUseCase, removeFavoriteStickerPackUseCase, getIsStickerPackFavoriteUseCase);
  }
}
