/*
 * Registers SearchViewModel with Hilt in two ways. BindsModule puts it into a string-keyed map of
 * ViewModel, and KeyModule adds the same key string to a set of strings.
 */
package com.brinotix.stickermaker.ui.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brinotix.stickermaker.ui.screens.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, or this set entry names no map entry.
      return "com.brinotix.stickermaker.ui.screens.search.SearchViewModel";
    }
  }
}
