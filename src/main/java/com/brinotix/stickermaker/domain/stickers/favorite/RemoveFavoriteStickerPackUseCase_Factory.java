/*
 * Supplies RemoveFavoriteStickerPackUseCase objects to Dagger. get() resolves the stored
 * StickersRepository provider and passes the result to newInstance, which invokes the use case
 * constructor.
 */
package com.brinotix.stickermaker.domain.stickers.favorite;

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFavoriteStickerPackUseCase_Factory implements Factory<RemoveFavoriteStickerPackUseCase> {
  /**
   * A provider is kept rather than a repository, so the repository is looked up only when get()
   * runs, not when the factory is made.
   */
  private final Provider<StickersRepository> stickerPackRepositoryProvider;

  public RemoveFavoriteStickerPackUseCase_Factory(
      Provider<StickersRepository> stickerPackRepositoryProvider) {
    this.stickerPackRepositoryProvider = stickerPackRepositoryProvider;
  }

  @Override
  public RemoveFavoriteStickerPackUseCase get() {
    return newInstance(stickerPackRepositoryProvider.get());
  }

  public static RemoveFavoriteStickerPackUseCase_Factory create(
      Provider<StickersRepository> stickerPackRepositoryProvider) {
    return new RemoveFavoriteStickerPackUseCase_Factory(stickerPackRepositoryProvider);
  }

  public static RemoveFavoriteStickerPackUseCase newInstance(
      StickersRepository stickerPackRepository) {
    return new RemoveFavoriteStickerPackUseCase(stickerPackRepository);
  }
}
