/*
 * Reads the stored meta record and returns its showEnableNotifications flag, so callers know
 * whether to offer the push-notification prompt.
 */
package com.brinotix.stickermaker.domain.notifications

import com.brinotix.stickermaker.data.repository.meta.MetaRepository
import javax.inject.Inject

class GetShouldShowPushNotificationsUseCase @Inject constructor(
    private val metaRepository: MetaRepository
) {

    suspend operator fun invoke(): Boolean {
        return metaRepository.getMeta().showEnableNotifications
    }

}
