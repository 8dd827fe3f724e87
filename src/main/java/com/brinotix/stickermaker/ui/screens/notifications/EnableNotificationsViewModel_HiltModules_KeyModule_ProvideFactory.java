/*
 * Exposes the EnableNotificationsViewModel key string as a Factory<String> that forwards to
 * KeyModule.provide(). A single stateless instance serves every create() call.
 */
package com.brinotix.stickermaker.ui.screens.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, instead of letting null into
    // the set.
    return Preconditions.checkNotNullFromProvides(EnableNotificationsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this class only on first access from create(), so the instance is created
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
