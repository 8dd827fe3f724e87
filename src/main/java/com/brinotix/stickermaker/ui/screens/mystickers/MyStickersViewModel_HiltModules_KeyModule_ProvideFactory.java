/*
 * Supplies the MyStickersViewModel key string as a Factory<String> by delegating to
 * KeyModule.provide(). One stateless factory instance is shared by all callers.
 */
package com.brinotix.stickermaker.ui.screens.mystickers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyStickersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyStickersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so null never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(MyStickersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, so the single instance is built
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MyStickersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStickersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
