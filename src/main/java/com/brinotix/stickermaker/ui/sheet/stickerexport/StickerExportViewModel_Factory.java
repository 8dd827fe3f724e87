/*
 * Builds StickerExportViewModel from five dependencies: three use cases and two exporter objects.
 * create stores the providers without resolving them; get resolves all five and forwards them to
 * newInstance. newInstance is the one place the constructor is called, so a change to the
 * constructor's parameters has to be carried through newInstance, get, create and the constructor
 * here together.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport;

import com.brinotix.stickermaker.domain.stickers.GetStickerPackByIdUseCase;
import com.brinotix.stickermaker.domain.stickers.GetStickerPackZipUseCase;
import com.brinotix.stickermaker.domain.stickers.export.SetStickerDownloadedUseCase;
import com.brinotix.stickermaker.framework.WhatsAppExporterDebugV2;
import com.brinotix.stickermaker.ui.screens.testing.TelegramExporterDebugTesting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerExportViewModel_Factory implements Factory<StickerExportViewModel> {
  private final Provider<SetStickerDownloadedUseCase> setStickerDownloadedUseCaseProvider;

  private final Provider<GetStickerPackByIdUseCase> getStickerPackByIdUseCaseProvider;

  private final Provider<GetStickerPackZipUseCase> getStickerPackZipUseCaseProvider;

  private final Provider<WhatsAppExporterDebugV2> whatsAppExportProvider;

  private final Provider<TelegramExporterDebugTesting> telegramExporterProvider;

  public StickerExportViewModel_Factory(
      Provider<SetStickerDownloadedUseCase> setStickerDownloadedUseCaseProvider,
      Provider<GetStickerPackByIdUseCase> getStickerPackByIdUseCaseProvider,
      Provider<GetStickerPackZipUseCase> getStickerPackZipUseCaseProvider,
      Provider<WhatsAppExporterDebugV2> whatsAppExportProvider,
      Provider<TelegramExporterDebugTesting> telegramExporterProvider) {
    this.setStickerDownloadedUseCaseProvider = setStickerDownloadedUseCaseProvider;
    this.getStickerPackByIdUseCaseProvider = getStickerPackByIdUseCaseProvider;
    this.getStickerPackZipUseCaseProvider = getStickerPackZipUseCaseProvider;
    this.whatsAppExportProvider = whatsAppExportProvider;
    this.telegramExporterProvider = telegramExporterProvider;
  }

  @Override
  public StickerExportViewModel get() {
    // Resolves the providers in field order, from the download use case to the Telegram exporter,
    // on every call. If a provider throws, the exception escapes before the view model is created,
    // and the factory keeps no partial state.
    return newInstance(setStickerDownloadedUseCaseProvider.get(), getStickerPackByIdUseCaseProvider.get(), getStickerPackZipUseCaseProvider.get(), whatsAppExportProvider.get(), telegramExporterProvider.get());
  }

  public static StickerExportViewModel_Factory create(
      Provider<SetStickerDownloadedUseCase> setStickerDownloadedUseCaseProvider,
      Provider<GetStickerPackByIdUseCase> getStickerPackByIdUseCaseProvider,
      Provider<GetStickerPackZipUseCase> getStickerPackZipUseCaseProvider,
      Provider<WhatsAppExporterDebugV2> whatsAppExportProvider,
      Provider<TelegramExporterDebugTesting> telegramExporterProvider) {
    return new StickerExportViewModel_Factory(setStickerDownloadedUseCaseProvider, getStickerPackByIdUseCaseProvider, getStickerPackZipUseCaseProvider, whatsAppExportProvider, telegramExporterProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies can build the view model without
   * going through providers. The parameter order must follow the StickerExportViewModel
   * constructor.
   */
  public static StickerExportViewModel newInstance(
      SetStickerDownloadedUseCase setStickerDownloadedUseCase,
      GetStickerPackByIdUseCase getStickerPackByIdUseCase,
      GetStickerPackZipUseCase getStickerPackZipUseCase, WhatsAppExporterDebugV2 whatsAppExport,
      TelegramExporterDebugTesting telegramExporter) {
    return new StickerExportViewModel(setStickerDownloadedUseCase, getStickerPackByIdUseCase, getStickerPackZipUseCase, whatsAppExport, telegramExporter);
  }
}
