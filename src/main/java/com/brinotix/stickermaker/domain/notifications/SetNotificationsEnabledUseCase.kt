/*
 * Records in the meta repository that the enable-notifications prompt should stop showing; it
 * takes no argument and writes false.
 */
package com.brinotix.stickermaker.domain.notifications

import com.brinotix.stickermaker.data.repository.meta.MetaRepository
import javax.inject.Inject

class SetNotificationsEnabledUseCase @Inject constructor(
    private val metaRepository: MetaRepository
) {

    suspend operator fun invoke() {
        metaRepository.setShowEnablePushNotifications(false)
    }

}
