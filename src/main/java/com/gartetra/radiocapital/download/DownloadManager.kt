/*
 * Wraps a lazily created DownloadRepository and turns each url into a toggle, a
 * download-if-missing or a query call. Exceptions thrown at call time are logged and swallowed, so
 * callers never see them. Work the repository starts on IO threads reports nothing back here. A
 * url counts as downloaded only once its preference key is written, and that key is written only
 * from the callback of a finished file write.
 */
package com.gartetra.radiocapital.download

import timber.log.Timber

/**
 * Class manage all action about download.
 *
 */
class DownloadManager {

    private val downloadRepository: DownloadRepository by lazy {
        DownloadRepository()
    }

    fun toggleDownload(url: String) {
        Timber.d("toggleDownload() url=$url")

        try {
            if (downloadRepository.check(url)) {
                downloadRepository.removeFile(url) {
                    downloadRepository.remove(url)
                }
            } else {
                downloadRepository.downloadFile(url) {
                    downloadRepository.put(url)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun tryToDownload(url: String) {
        Timber.d("tryToDownload() url=$url")

        try {
            if (!downloadRepository.check(url)) {
                downloadRepository.downloadFile(url) {
                    downloadRepository.put(url)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun isDownloaded(url: String): Boolean {
        return try {
            downloadRepository.check(url)
        } catch (e: Exception) {
            Timber.e(e)
            // A failure while reading preferences is reported as not downloaded.
            false
        }
    }

    fun getDownloadedUrl(url: String) = downloadRepository.getDownloadedUrl(url)
}
