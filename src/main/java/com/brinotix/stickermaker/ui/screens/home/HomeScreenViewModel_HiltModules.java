/*
 * Registers HomeScreenViewModel with Hilt. KeyModule contributes its class name to a set of
 * strings, and BindsModule binds the view model into a ViewModel map keyed by that same name, so
 * both strings must match exactly.
 */
package com.brinotix.stickermaker.ui.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeScreenViewModel_HiltModules {
  private HomeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brinotix.stickermaker.ui.screens.home.HomeScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The private constructor means the module is used only through its abstract binding.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brinotix.stickermaker.ui.screens.home.HomeScreenViewModel")
    public abstract ViewModel binds(HomeScreenViewModel vm);
  }
}
