/*
 * Supplies SearchInputHolder objects that have no dependencies. create() reuses one shared
 * factory, while get() and newInstance() construct a new holder on every call.
 */
package com.brinotix.stickermaker.ui.screens.home;

import dagger.internal.Factory;

public final class SearchInputHolder_Factory implements Factory<SearchInputHolder> {
  @Override
  public SearchInputHolder get() {
    return newInstance();
  }

  public static SearchInputHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchInputHolder newInstance() {
    return new SearchInputHolder();
  }

  /**
   * This holder class defers making the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final SearchInputHolder_Factory INSTANCE = new SearchInputHolder_Factory();
  }
}
