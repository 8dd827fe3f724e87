/*
 * Builds SetStickerDownloadedUseCase objects for Dagger from a provider of StickersRepository. On
 * each call, get() asks the stored provider for a repository and hands it to newInstance, which
 * calls the use case constructor; create() simply wraps a provider in a new factory.
 */
package com.brinotix.stickermaker.domain.stickers.export;

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetStickerDownloadedUseCase_Factory implements Factory<SetStickerDownloadedUseCase> {
  private final Provider<StickersRepository> stickersRepositoryProvider;

  public SetStickerDownloadedUseCase_Factory(
      Provider<StickersRepository> stickersRepositoryProvider) {
    this.stickersRepositoryProvider = stickersRepositoryProvider;
  }

  @Override
  public SetStickerDownloadedUseCase get() {
    // Each call yields a fresh use case, while whether repositories are shared between calls
    // depends on how the provider is bound.
    return newInstance(stickersRepositoryProvider.get());
  }

  public static SetStickerDownloadedUseCase_Factory create(
      Provider<StickersRepository> stickersRepositoryProvider) {
    return new SetStickerDownloadedUseCase_Factory(stickersRepositoryProvider);
  }

  public static SetStickerDownloadedUseCase newInstance(StickersRepository stickersRepository) {
    return new SetStickerDownloadedUseCase(stickersRepository);
  }
}
