/*
 * Registers MyStickersViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class name to a string set, and BindsModule puts the view model into a map
 * under that same name.
 */
package com.brinotix.stickermaker.ui.screens.mystickers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyStickersViewModel_HiltModules {
  private MyStickersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey in BindsModule so that the set entry and the map
      // key point to the same view model.
      return "com.brinotix.stickermaker.ui.screens.mystickers.MyStickersViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brinotix.stickermaker.ui.screens.mystickers.MyStickersViewModel")
    public abstract ViewModel binds(MyStickersViewModel vm);
  }
}
