/*
 * Builds SearchViewModel instances from four providers. create and the constructor only store the
 * providers, so no dependency is looked up until get runs. Each get call then resolves all four
 * providers and passes the results to newInstance, which calls the view model's constructor.
 */
package com.brinotix.stickermaker.ui.screens.search;

import com.brinotix.stickermaker.domain.categories.GetCategoriesUseCase;
import com.brinotix.stickermaker.domain.images.GetImageByIdUseCase;
import com.brinotix.stickermaker.domain.stickers.GetStickerPacksByNameUseCase;
import com.brinotix.stickermaker.ui.screens.home.SearchInputHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Each provider field feeds one constructor argument. The four fields are final and set once, so
   * a given factory always draws from the same providers.
   */
  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider;

  private final Provider<GetStickerPacksByNameUseCase> getStickerPacksByNameUseCaseProvider;

  private final Provider<SearchInputHolder> searchInputHolderProvider;

  public SearchViewModel_Factory(Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider,
      Provider<GetStickerPacksByNameUseCase> getStickerPacksByNameUseCaseProvider,
      Provider<SearchInputHolder> searchInputHolderProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getImageByIdUseCaseProvider = getImageByIdUseCaseProvider;
    this.getStickerPacksByNameUseCaseProvider = getStickerPacksByNameUseCaseProvider;
    this.searchInputHolderProvider = searchInputHolderProvider;
  }

  @Override
  public SearchViewModel get() {
    // Calls each provider's get in constructor-argument order on every call. Whether the use cases
    // and the input holder are shared between view models depends on how those providers are
    // bound, not on this factory.
    return newInstance(getCategoriesUseCaseProvider.get(), getImageByIdUseCaseProvider.get(), getStickerPacksByNameUseCaseProvider.get(), searchInputHolderProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetImageByIdUseCase> getImageByIdUseCaseProvider,
      Provider<GetStickerPacksByNameUseCase> getStickerPacksByNameUseCaseProvider,
      Provider<SearchInputHolder> searchInputHolderProvider) {
    return new SearchViewModel_Factory(getCategoriesUseCaseProvider, getImageByIdUseCaseProvider, getStickerPacksByNameUseCaseProvider, searchInputHolderProvider);
  }

  public static SearchViewModel newInstance(GetCategoriesUseCase getCategoriesUseCase,
      GetImageByIdUseCase getImageByIdUseCase,
      GetStickerPacksByNameUseCase getStickerPacksByNameUseCase,
      SearchInputHolder searchInputHolder) {
    return new SearchViewModel(getCategoriesUseCase, getImageByIdUseCase, getStickerPacksByNameUseCase, searchInputHolder);
  }
}
