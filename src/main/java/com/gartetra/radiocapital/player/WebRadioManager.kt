/*
 * Keeps the current web radio content in a state flow and exposes it to collectors as
 * WebRadioMedia. Content is set directly or refreshed by a polling coroutine that fetches from the
 * repository on a fixed delay. Starting polling cancels any previous loop, and stopping clears the
 * job.
 */
package com.gartetra.radiocapital.player

import com.gartetra.radiocapital.backend.model.webradio.WebRadioContent
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles WebRadioContent changes
 */
class WebRadioManager(
    private val repository: CapitalRepository,
    private val delayMs: Long = 15000L,
) {
    /**
     * A supervisor job keeps one failed child coroutine from cancelling the whole scope.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)
    private var webRadioPollingJob: Job? = null
    private val _webRadioContent = MutableStateFlow<WebRadioContent?>(null)

    /**
     * The null state is filtered out, so clearing content emits nothing to collectors.
     */
    val webRadioMedia: Flow<WebRadioMedia> = _webRadioContent.filterNotNull().map { WebRadioMedia(it) }

    /**
     * Sets webRadioContent
     */
    fun setWebRadio(webRadioMedia: WebRadioMedia) {
        _webRadioContent.update { webRadioMedia.webRadioContent }
    }

    /**
     * Compares webradio id
     * @param webRadioMedia - webradio to compare
     */
    fun isSameContent(webRadioMedia: WebRadioMedia): Boolean {
        return (_webRadioContent.value?.webradio?.id == webRadioMedia.webRadioContent.webradio.id)
    }

    /**
     * Starts polling web radio with delay
     */
    fun startWebRadioPolling(webRadioMedia: WebRadioMedia) {
        // Cancelling first keeps at most one polling loop tied to this field.
        webRadioPollingJob?.cancel()
        webRadioPollingJob = scope.launch {
            // The first fetch runs at once; with the default 15000 ms delay, later fetches come
            // about every 15 s plus fetch time.
            var webRadioContent = repository.fetchWebRadioContent(webRadioMedia.webRadioContent.webradio)
            while (true) {
                _webRadioContent.update { webRadioContent }
                delay(delayMs)
                webRadioContent = repository.fetchWebRadioContent(webRadioMedia.webRadioContent.webradio)
            }
        }
    }

    /**
     * Stops web radio polling
     */
    fun stopWebRadioPolling() {
        webRadioPollingJob?.cancel()
        webRadioPollingJob = null
    }

    /**
     * Polling is not stopped here, so a running loop will publish content again.
     */
    fun removeWebRadio() {
        _webRadioContent.update { null }
    }

    companion object {
        private const val json = "format=json"
    }
}
