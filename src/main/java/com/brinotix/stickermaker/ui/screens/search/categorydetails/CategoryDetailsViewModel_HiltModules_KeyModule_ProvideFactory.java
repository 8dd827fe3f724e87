/*
 * Supplies the CategoryDetailsViewModel key string through the Factory interface by delegating to
 * KeyModule.provide. It keeps a single shared factory instance, since the factory holds no state.
 */
package com.brinotix.stickermaker.ui.screens.search.categorydetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CategoryDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoryDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
