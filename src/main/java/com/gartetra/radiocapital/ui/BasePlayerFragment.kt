/*
 * Adds favourite-replay handling to player fragments: toggling stores or deletes the replay
 * through parseManager and, when adding, may start a download based on the saved settings.
 */
package com.gartetra.radiocapital.ui

import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.appManager
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.profile.PersonalReplay
import com.gartetra.radiocapital.radioManager
import com.gartetra.radiocapital.settings.Settings
import com.gartetra.radiocapital.ui.widget.PlayerView
import com.gartetra.radiocapital.utils.NetworkManager

open class BasePlayerFragment : BaseFragment() {

    /**
     * Loaded once per fragment instance, so later settings changes are not seen; null when
     * radioManager or its settingsManager is null.
     */
    protected val settings: Settings? by lazy {
        radioManager?.settingsManager?.load(appContext)
    }

    protected fun isFavouriteReplay(audio: Audio) =
        parseManager?.getReplay(audio.id) != null

    /**
     * An existing replay is deleted and the view un-favourited; otherwise the given personalReplay
     * is added, and nothing happens when it is null.
     */
    fun manageFavorite(playerView: PlayerView, currentAudio: Audio, personalReplay: PersonalReplay? = null) {
        val replay = parseManager?.getReplay(currentAudio.id)
        if (replay != null) {
            playerView.setFavoriteStatus(false)
            parseManager?.let {
                it.deleteReplay(replay)
                return
            }
        }
        if (personalReplay != null) {
            playerView.setFavoriteStatus(true)
            parseManager?.addReplay(personalReplay)
            downloadEventually(currentAudio)
        }
    }

    private fun downloadEventually(currentAudio: Audio) {
        val downloadEnabled = settings?.downloadContent ?: false
        if (downloadEnabled) {
            val wifiDownloadEnabled = settings?.downloadContentOnWifi ?: false
            // The Wi-Fi-only flag blocks downloading unless the connection is Wi-Fi; with both
            // flags true on mobile data, nothing is downloaded.
            if (!wifiDownloadEnabled || NetworkManager.ConnectivityType.WIFI == NetworkManager.getConnectivityStatus(requireContext())) {
                currentAudio.mp3URL?.let { appManager.downloadManager.toggleDownload(it) }
            }
        }
    }
}
