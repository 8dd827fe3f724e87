/*
 * Supplies AddFavoriteStickerPackUseCase objects to Dagger. The factory keeps a Provider of
 * StickersRepository, and each get() pulls a repository from it and passes it through newInstance
 * to the use case constructor.
 */
package com.brinotix.stickermaker.domain.stickers.favorite;

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFavoriteStickerPackUseCase_Factory implements Factory<AddFavoriteStickerPackUseCase> {
  private final Provider<StickersRepository> stickerPackRepositoryProvider;

  public AddFavoriteStickerPackUseCase_Factory(
      Provider<StickersRepository> stickerPackRepositoryProvider) {
    this.stickerPackRepositoryProvider = stickerPackRepositoryProvider;
  }

  @Override
  public AddFavoriteStickerPackUseCase get() {
    return newInstance(stickerPackRepositoryProvider.get());
  }

  public static AddFavoriteStickerPackUseCase_Factory create(
      Provider<StickersRepository> stickerPackRepositoryProvider) {
    return new AddFavoriteStickerPackUseCase_Factory(stickerPackRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can build the use case here without any provider; get()
   * also routes through this method, so both paths share one constructor call.
   */
  public static AddFavoriteStickerPackUseCase newInstance(
      StickersRepository stickerPackRepository) {
    return new AddFavoriteStickerPackUseCase(stickerPackRepository);
  }
}
