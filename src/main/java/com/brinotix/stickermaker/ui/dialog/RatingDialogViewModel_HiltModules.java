/*
 * Registers RatingDialogViewModel with Hilt through two Dagger modules. KeyModule adds the class
 * name to a set of strings, and BindsModule puts the view model into a ViewModel map under that
 * same name, so the two strings must stay identical.
 */
package com.brinotix.stickermaker.ui.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RatingDialogViewModel_HiltModules {
  private RatingDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brinotix.stickermaker.ui.dialog.RatingDialogViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brinotix.stickermaker.ui.dialog.RatingDialogViewModel")
    public abstract ViewModel binds(RatingDialogViewModel vm);
  }
}
