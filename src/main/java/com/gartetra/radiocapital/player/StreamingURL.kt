package com.gartetra.radiocapital.player

import android.os.Bundle
import android.os.Parcelable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.gartetra.radiocapital.appManager
import com.gartetra.radiocapital.backend.model.common.Triton
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * StreamingURL is used to provide streaming url wrapped in MediaItem
 */
@Parcelize
data class StreamingURL(
    val audioId: Int,
    val audioType: MediaType?,
    val audioURL: String?,
    val stitchedAdvertisement: StitchedAdvertisement? = null,
    val mp3URL: String? = null,
) : Parcelable {
    /**
     * StitchedAdvertisement contains triton data and has ability to provide url with advertisements
     */
    @Parcelize
    data class StitchedAdvertisement(
        val triton: Triton,
        val consent: String,
        val listenerId: String
    ) : Parcelable {
        /**
         * Derived from the constructor fields, so it is rebuilt whenever the object is created or
         * unparcelled instead of being written to the parcel.
         */
        @IgnoredOnParcel
        val tritonURL =
            StringBuilder(triton.audioUrl)
                .append("?gdpr=1")
                .append("&gdpr_consent=${consent}")
                .append("&dist=app-capital")
                .append("&lsid=app:${listenerId}")
                .toString()
    }

    /**
     * Wraps this StreamingURL into a MediaItem. If the mp3 is downloaded its local url is used,
     * otherwise the stitched advertisement url or the audio url
     * @return the media item carrying this StreamingURL in its metadata extras
     */
    fun toMediaItem(): MediaItem {
        // The stitched advertisement URL takes priority over audioURL; both may be null, which
        // ends up as an empty Uri.
        val uri = stitchedAdvertisement?.tritonURL ?: audioURL
        // A downloaded mp3 overrides both stream URLs, but only once the download manager reports
        // it as downloaded.
        val uriDownloaded = mp3URL?.let {
            if (appManager.downloadManager.isDownloaded(it)) {
                appManager.downloadManager.getDownloadedUrl(it)
            } else null
        }

        Timber.d("toMediaItem() uri=$uri\nuriDownloaded=$uriDownloaded\nmp3URL=$mp3URL")

        // Create a MediaMetadata with the StreamingURL as extras
        val mediaMetadata = MediaMetadata.Builder()
            .setExtras(Bundle().apply {
                // The whole StreamingURL travels with the item so fromMediaItem can recover it
                // from the player.
                putParcelable(KEY_ITEM, this@StreamingURL)
            })
            .build()

        // Build MediaItem with the resolved Uri and the metadata
        return MediaItem.Builder()
            .setUri(uriDownloaded ?: uri.orEmpty())
            .setMediaMetadata(mediaMetadata)
            .build()
    }

    companion object {
        private const val KEY_ITEM = "item"

        /**
         * Wraps mediaItem data to StreamingURL
         */
        fun fromMediaItem(mediaItem: MediaItem?): StreamingURL? {
            // Yields null when the item, its extras or the stored entry is missing.
            return mediaItem?.mediaMetadata?.extras?.run {
                 getParcelable<StreamingURL>(KEY_ITEM)
            }
        }
    }
}
