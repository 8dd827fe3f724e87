/*
 * Creates CategoryDetailsViewModel objects from two stored providers. create only wraps them; get
 * resolves both and hands the results to newInstance, which runs the view model constructor. It
 * needs only the category sticker-pack lookup and the image lookup, with no input holder.
 */
package com.brinotix.stickermaker.ui.screens.search.categorydetails;

import com.brinotix.stickermaker.domain.images.GetImageByIdUseCase;
import com.brinotix.stickermaker.domain.stickers.GetCategoryStickerPacksUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryDetailsViewModel_Factory implements Factory<CategoryDetailsViewModel> {
  private final Provider<GetCategoryStickerPacksUseCase> getCategoryStickerPacksUseCaseProvider;

  private final Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider;

  public CategoryDetailsViewModel_Factory(
      Provider<GetCategoryStickerPacksUseCase> getCategoryStickerPacksUseCaseProvider,
      Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider) {
    this.getCategoryStickerPacksUseCaseProvider = getCategoryStickerPacksUseCaseProvider;
    this.getImageByIdUseCaseProvider = getImageByIdUseCaseProvider;
  }

  @Override
  public CategoryDetailsViewModel get() {
    // Resolves the sticker-pack provider before the image provider, matching the constructor's
    // argument order. Nothing is cached here, so every call goes back to the providers.
    return newInstance(getCategoryStickerPacksUseCaseProvider.get(), getImageByIdUseCaseProvider.get());
  }

  public static CategoryDetailsViewModel_Factory create(
      Provider<GetCategoryStickerPacksUseCase> getCategoryStickerPacksUseCaseProvider,
      Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider) {
    return new CategoryDetailsViewModel_Factory(getCategoryStickerPacksUseCaseProvider, getImageByIdUseCaseProvider);
  }

  public static CategoryDetailsViewModel newInstance(
      GetCategoryStickerPacksUseCase getCategoryStickerPacksUseCase,
      GetImageByIdUseCase getImageByIdUseCase) {
    return new CategoryDetailsViewModel(getCategoryStickerPacksUseCase, getImageByIdUseCase);
  }
}
