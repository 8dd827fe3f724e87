/*
 * Creates GetFavoriteStickerPacksUseCase objects for Dagger by pulling a StickersRepository from
 * the stored provider on every get() and passing it to newInstance, which calls the use case
 * constructor.
 */
package com.brinotix.stickermaker.domain.stickers.favorite;

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavoriteStickerPacksUseCase_Factory implements Factory<GetFavoriteStickerPacksUseCase> {
  private final Provider<StickersRepository> stickersRepositoryProvider;

  public GetFavoriteStickerPacksUseCase_Factory(
      Provider<StickersRepository> stickersRepositoryProvider) {
    this.stickersRepositoryProvider = stickersRepositoryProvider;
  }

  @Override
  public GetFavoriteStickerPacksUseCase get() {
    return newInstance(stickersRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories that reuse one holder
   * instance, since each factory wraps its own provider.
   */
  public static GetFavoriteStickerPacksUseCase_Factory create(
      Provider<StickersRepository> stickersRepositoryProvider) {
    return new GetFavoriteStickerPacksUseCase_Factory(stickersRepositoryProvider);
  }

  public static GetFavoriteStickerPacksUseCase newInstance(
      StickersRepository stickersRepository) {
    return new GetFavoriteStickerPacksUseCase(stickersRepository);
  }
}
