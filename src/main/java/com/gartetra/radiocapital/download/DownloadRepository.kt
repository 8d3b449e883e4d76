/*
 * Keeps downloaded files in the app's files directory, named from their url, and records each
 * finished one as a key in a private preferences file. Downloads, stores, deletes and preference
 * writes each run on a new IO coroutine and report back through an optional callback. The caller
 * can therefore order steps only by chaining callbacks. The in-progress list ties downloadFile and
 * removeFile together, so neither touches a url that is still being fetched.
 */
package com.gartetra.radiocapital.download

import android.content.Context
import android.util.Base64
import com.gartetra.radiocapital.RadioCapitalApp
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 *
 * Class download file in local storage.
 *
 */
class DownloadRepository {

    private val sharedPref by lazy {
        RadioCapitalApp.instance.getSharedPreferences("DownloadRepository", Context.MODE_PRIVATE)
    }

    /**
     * Urls being downloaded right now. It blocks a second download, or a delete, of a file still
     * being written. Synchronized, as downloads end on IO threads.
     */
    private val downloadsList: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun put(url: String, callback: (() -> Unit)? = null) {

        Timber.d("put() url=$url")

        // commit writes synchronously on the IO thread, so the callback runs only after the key is
        // saved.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            sharedPref.edit()
                .putString(url, url)
                .commit()

            callback?.invoke()
        }
    }

    fun remove(url: String, callback: (() -> Unit)? = null) {

        Timber.d("remove() url=$url")

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            sharedPref.edit()
                .remove(url)
                .commit()

            callback?.invoke()
        }
    }

    /**
     * Answers from the preference key alone; the file itself is not checked.
     */
    fun check(url: String): Boolean {
        val check = sharedPref.contains(url)
        Timber.d("check() check=$check url=$url")
        return check
    }

    fun removeFile(url: String, callback: (() -> Unit)? = null) {

        // A url still in downloadsList is left alone and its callback never runs, so its
        // preference key stays as well.
        if (downloadsList.contains(url)) {
            Timber.d("removeFile() (skipping, in downloading...) url=$url")
            return
        }

        Timber.d("removeFile() url=$url")

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // File.delete returns false instead of throwing when no file exists; that result is
            // ignored and the callback still runs.
            getFile(url).delete()

            callback?.invoke()
        }
    }

    fun storeFile(url: String, data: ByteArray, callback: (() -> Unit)? = null) {

        Timber.d("storeFile() url=$url")

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // Writes the whole array in one go, replacing any file already stored under the same
            // name.
            File(RadioCapitalApp.instance.filesDir, getFilename(url)).writeBytes(data)

            callback?.invoke()
        }
    }

    @Synchronized fun downloadFile(url: String, callback: (() -> Unit)? = null) {

        if (downloadsList.contains(url)) {
            Timber.d("downloadFile() (skipping, in downloading...) url=$url")
            return
        }

        Timber.d("downloadFile() url=$url")

        downloadsList.add(url)

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {

            try {
                val inputStream = URL(url).openStream()
                inputStream.use { i ->
                    BufferedInputStream(i).use { b ->
                        FileOutputStream(getFile(url)).use {
                            val data = ByteArray(1024)
                            var count: Int
                            // read returns up to 1024 bytes, or -1 at the end, and also stores
                            // that count so only the bytes read are written: a final read of 300
                            // writes 300.
                            while (b.read(data, 0, 1024).also { count = it } != -1) {
                                it.write(data, 0, count)
                            }

                            Timber.d("downloadFile() done.")

                            // Freed before the callback, so the url is no longer in progress by
                            // the time the key is written.
                            downloadsList.remove(url)

                            callback?.invoke()
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)

                Timber.d("downloadFile() error.")

                // On failure the callback is skipped, so no key is written, and any bytes already
                // written stay in the file.
                downloadsList.remove(url)
            }
        }
    }

    private fun getFile(url: String) = File(RadioCapitalApp.instance.filesDir, getFilename(url))

    private fun getFilename(url: String) : String {
        // The same url always maps to the same name. NO_WRAP keeps it on one line, and a slash of
        // the Base64 alphabet becomes "_" (not in it), so the name stays a file of filesDir.
        val filename = Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP).replace('/', '_')

        Timber.d("getFilename() filename=$filename url=$url")

        return filename
    }

    /**
     * Returns a file: URI for the mapped name whether or not that file exists.
     */
    fun getDownloadedUrl(url: String) = getFile(url).toURI().toString()
}
