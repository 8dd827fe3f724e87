/*
 * Constructs TelegramExporterDebugTesting with its no-argument constructor, and get builds a new
 * object on every call. create always returns one shared factory held in InstanceHolder, created
 * when that holder class is first loaded.
 */
package com.brinotix.stickermaker.ui.screens.testing;

import dagger.internal.Factory;

public final class TelegramExporterDebugTesting_Factory implements Factory<TelegramExporterDebugTesting> {
  @Override
  public TelegramExporterDebugTesting get() {
    return newInstance();
  }

  public static TelegramExporterDebugTesting_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TelegramExporterDebugTesting newInstance() {
    return new TelegramExporterDebugTesting();
  }

  private static final class InstanceHolder {
    private static final TelegramExporterDebugTesting_Factory INSTANCE = new TelegramExporterDebugTesting_Factory();
  }
}
