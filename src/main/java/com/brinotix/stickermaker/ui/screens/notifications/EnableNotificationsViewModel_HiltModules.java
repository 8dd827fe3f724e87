/*
 * Registers EnableNotificationsViewModel with Hilt's view model lookup using two Dagger modules.
 * KeyModule adds the class name to a string set, and BindsModule maps the same name to the view
 * model, typed as ViewModel.
 */
package com.brinotix.stickermaker.ui.screens.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnableNotificationsViewModel_HiltModules {
  private EnableNotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey below character for character, or the key set and the view
      // model map would no longer correspond.
      return "com.brinotix.stickermaker.ui.screens.notifications.EnableNotificationsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brinotix.stickermaker.ui.screens.notifications.EnableNotificationsViewModel")
    public abstract ViewModel binds(EnableNotificationsViewModel vm);
  }
}
