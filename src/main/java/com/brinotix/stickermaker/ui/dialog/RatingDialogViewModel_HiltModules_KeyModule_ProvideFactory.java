/*
 * Dagger factory for the RatingDialogViewModel key string. get() and provide() both return the
 * name from KeyModule, and create() hands back one shared factory instance.
 */
package com.brinotix.stickermaker.ui.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RatingDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null; the constant string returned
    // here never triggers it.
    return Preconditions.checkNotNullFromProvides(RatingDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RatingDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
