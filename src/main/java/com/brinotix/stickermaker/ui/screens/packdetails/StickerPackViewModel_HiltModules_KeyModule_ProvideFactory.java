/*
 * Supplies the StickerPackViewModel key string as a Factory<String> by forwarding to
 * KeyModule.provide(). One stateless instance is reused for every create() call.
 */
package com.brinotix.stickermaker.ui.screens.packdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerPackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StickerPackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so a null key never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(StickerPackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder on the first create() call, which gives a single lazily built
   * instance without locking.
   */
  private static final class InstanceHolder {
    private static final StickerPackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickerPackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
