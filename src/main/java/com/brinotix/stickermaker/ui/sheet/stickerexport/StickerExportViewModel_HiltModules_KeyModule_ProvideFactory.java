/*
 * Exposes the StickerExportViewModel key through the Factory interface. get and provide both
 * return KeyModule's string, and create hands out one stateless instance from InstanceHolder.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerExportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StickerExportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(StickerExportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StickerExportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickerExportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
