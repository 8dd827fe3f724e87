/*
 * Registers StickerExportViewModel with Hilt. BindsModule puts it into a map of ViewModel keyed by
 * its fully qualified class name, and KeyModule adds that name to a set of strings.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StickerExportViewModel_HiltModules {
  private StickerExportViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel")
    public abstract ViewModel binds(StickerExportViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey string on binds character for character.
      return "com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel";
    }
  }
}
