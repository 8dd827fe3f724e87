/*
 * Lets Hilt find CategoryDetailsViewModel. binds maps it to the ViewModel type under its fully
 * qualified class name, and provide contributes that same name to a set of keys.
 */
package com.brinotix.stickermaker.ui.screens.search.categorydetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryDetailsViewModel_HiltModules {
  private CategoryDetailsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brinotix.stickermaker.ui.screens.search.categorydetails.CategoryDetailsViewModel")
    public abstract ViewModel binds(CategoryDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above; a mismatch would leave a key in the set with no
      // view model under it in the map.
      return "com.brinotix.stickermaker.ui.screens.search.categorydetails.CategoryDetailsViewModel";
    }
  }
}
