/*
 * Hands out WhatsAppExporterDebugV2 objects that need no dependencies. create() returns one shared
 * factory, while get() and newInstance() build a new exporter on every call.
 */
package com.brinotix.stickermaker.framework;

import dagger.internal.Factory;

public final class WhatsAppExporterDebugV2_Factory implements Factory<WhatsAppExporterDebugV2> {
  @Override
  public WhatsAppExporterDebugV2 get() {
    return newInstance();
  }

  public static WhatsAppExporterDebugV2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WhatsAppExporterDebugV2 newInstance() {
    return new WhatsAppExporterDebugV2();
  }

  /**
   * This class is initialized on first use of create(), so the single factory is made lazily
   * without locking.
   */
  private static final class InstanceHolder {
    private static final WhatsAppExporterDebugV2_Factory INSTANCE = new WhatsAppExporterDebugV2_Factory();
  }
}
