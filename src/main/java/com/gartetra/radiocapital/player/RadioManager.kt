/*
 * Coordinates playback across four kinds of media (live on-air, web radio, content playlists and
 * on-demand), recording the active kind in mediaToPlay and passing every player command on to
 * PlayerController. The media flows from the four managers are merged, and only values that match
 * mediaToPlay become currentMedia. currentMedia, together with adsPlaying, then either refreshes
 * the bound PlayerService notification or starts that service. Each play method starts the service
 * if it is unbound, stops any other active kind, and sets mediaToPlay before loading streams so
 * the merged collector accepts the new media. As an ExoPlayer listener it drives episode changes,
 * Triton transition tracking and periodic analytics pings, and it runs IMA ads only when consent
 * is given.
 */
package com.gartetra.radiocapital.player

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.gartetra.radiocapital.IMAManager
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.loginManager
import com.gartetra.radiocapital.persistance.DeviceIdGenerator
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils
import com.gartetra.radiocapital.settings.SettingsManager
import com.gartetra.radiocapital.triton.TritonSessionManager
import com.gartetra.radiocapital.utils.readDateTimeForRomeTimeZone
import com.gartetra.radiocapital.utils.toRomeTimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import org.joda.time.DateTime

/**
 * The live ping interval is pingAnalyticsLiveMillis; pingAnalyticsOnDemandMillis is how often
 * on-demand progress is polled to detect the next quarter mark.
 */
class RadioManager(
    val onAirManager: OnAirManager,
    val webRadioManager: WebRadioManager,
    val contentManager: ContentManager,
    val onDemandManager: OnDemandManager,
    internal val playerController: PlayerController,
    val settingsManager: SettingsManager,
    private val tritonSessionManager: TritonSessionManager,
    private val pingAnalyticsLiveMillis: Long,
    private val pingAnalyticsOnDemandMillis: Long,
) : ServiceConnection, IPlayer, Player.Listener {

    companion object {
        /**
         * On-demand pings fire as playback passes 25%, 50%, 75% and 100% of the duration; after
         * the 100% ping the threshold becomes 1.25 and the job ends.
         */
        private const val analyticsPingPerc = 0.25f
        /**
         * Shown in place of the media details while an IMA ad plays; only the sub text is set.
         */
        internal val advertisementNotificationInfo = PlayerNotificationDescriptionAdapter.NotificationInfo(
            subText = "Advertisement", contentText = null, contentTitle = null, iconUrl = null
        )
    }

    /**
     * Set in onServiceConnected and cleared on disconnect; while it is null, each play method
     * calls startService first.
     */
    internal var playerService: PlayerService? = null
    /**
     * The SupervisorJob keeps a failing child, such as a ping job, from cancelling the flow
     * collectors started in init.
     */
    private val job = SupervisorJob()
    private val defaultScope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Decides which flow emissions become currentMedia and which branches of the listener
     * callbacks run; each stop method resets it to NONE.
     */
    var mediaToPlay = MediaType.NONE

    val playerTiming = playerController.timing
    /**
     * Recomputed on every media or timing emission, reading mediaToPlay at that moment; changing
     * mediaToPlay alone does not emit a new state.
     */
    val onAirState = onAirManager.media.combine(playerTiming) { media, timing ->
        when (mediaToPlay) {
            MediaType.ON_AIR, MediaType.NONE -> onAirManager.mapToOnAirState(media, timing)
            else -> onAirManager.mapToSyncedOnAirState(media, timing)
        }
    }
    val webRadioState = webRadioManager.webRadioMedia
    val contentMedia = contentManager.contentMedia
    val onDemandMedia = onDemandManager.onDemandMedia
    /**
     * The single media item the notification describes; null when nothing is active.
     */
    val currentMedia = MutableStateFlow<IPlayerMedia?>(null)
    /**
     * True from the IMA ad-start callback until its goOn callback runs.
     */
    val adsPlaying = MutableStateFlow(false)

    init {
        defaultScope.launch {
            // flattenMerge collects all four flows at once; the when yields whether an emission
            // matches the active kind, so a web radio polling update that arrives while ON_AIR is
            // active is dropped. Under NONE, any emission clears currentMedia.
            flowOf(
                onAirState,
                contentMedia,
                webRadioState,
                onDemandMedia
            )
                .flattenMerge()
                .collectLatest { newMedia ->
                    when (mediaToPlay) {
                        MediaType.ON_AIR -> newMedia is OnAir
                        MediaType.CONTENT -> newMedia is ContentMedia
                        MediaType.WEB_RADIO -> newMedia is WebRadioMedia
                        MediaType.ON_DEMAND -> newMedia is OnDemandMedia
                        MediaType.NONE -> {
                            currentMedia.update { null }
                            false
                        }
                    }.let { hasToUpdate ->
                        if (hasToUpdate) {
                            currentMedia.update { newMedia as IPlayerMedia }
                        }
                    }
                }
        }
        defaultScope.launch {
            // transformLatest drops the previous inner adsPlaying collection whenever currentMedia
            // changes, and the StateFlow emits its current value at once, so a change to either
            // value reaches the notification.
            currentMedia.transformLatest { media ->
                adsPlaying.map { ads ->
                    // Update the notification when bound, otherwise start the service for active media
                    playerService?.let {
                        updateNotification(it, media, ads)
                    } ?: if (media != null && mediaToPlay != MediaType.NONE) {
                        startService()
                    } else Unit
                }.let {
                    emitAll(it)
                }
            }.collect()
        }
        // Registering here lets onMediaItemTransition, onPositionDiscontinuity and
        // onIsPlayingChanged drive episode changes and pings; live polling starts before any
        // playback so onAirState can emit early.
        playerController.player.addListener(this)
        onAirManager.startLivePolling()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        // A binder that is not a PlayerService.Binder throws ClassCastException here.
        playerService = (binder as PlayerService.Binder).service
        // Media set before the binding arrived is shown now rather than at its next change.
        defaultScope.launch { updateNotification(binder.service, currentMedia.value, adsPlaying.value) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        playerService = null
    }

    //region Start services
    fun startService() {
        PlayerService.startService(appContext, this)
    }
    //endregion

    // region ON AIR logic
    fun autoPlayLiveIfPossible(context: Context) {
        val settings = settingsManager.load(context)
        // Autoplay never replaces a kind that is already active.
        if (settings.autoplay && mediaToPlay == MediaType.NONE) {
            playLive()
        }
    }

    fun playLive() {
        if (playerService == null) {
            startService()
        }
        // check for lower block
        when (mediaToPlay) {
            // Live is already loaded, so a paused stream resumes without reloading the URL.
            MediaType.ON_AIR -> {
                if (!isPlaying()) {
                    play()
                }
                return
            }
            MediaType.CONTENT -> stopContentMedia()
            MediaType.WEB_RADIO -> stopWebRadio()
            MediaType.ON_DEMAND -> stopOnDemand()
            else -> {}
        }
        // This is set before the coroutine so that onAirState uses the live mapping and the
        // collector accepts OnAir values.
        mediaToPlay = MediaType.ON_AIR
        defaultScope.launch(Dispatchers.Main) {
            // Waits for the first non-null on-air state, then plays its stream, records init and
            // may run an ad; take(1) keeps later state updates from restarting the stream. It runs
            // on Main because it drives the player.
            onAirState.filterNotNull().take(1).collectLatest {
                play(it.media.streamingURL)
                analytics.trackAudioInit(it)
                playAdEventually(it)
            }
        }
    }

    fun pauseLive() {
        pause()
    }

    fun stopLive() {
        // The player is stopped and its queue cleared; live polling keeps running.
        stop()
        clear()
        mediaToPlay = MediaType.NONE
    }

    //endregion ON AIR logic

    // region Web Radios Logic

    fun playWebRadio(webRadioMedia: WebRadioMedia) {
        if (playerService == null) {
            startService()
        }
        // check for lower block
        when (mediaToPlay) {
            MediaType.ON_AIR -> stopLive()
            MediaType.CONTENT -> stopContentMedia()
            MediaType.ON_DEMAND -> stopOnDemand()
            MediaType.WEB_RADIO -> {
                // When the same web radio is paused, playback seeks to the default position before
                // it resumes; a different web radio falls through and replaces the current one.
                if (webRadioManager.isSameContent(webRadioMedia)) {
                    if (!isPlaying()) {
                        seekDefault()
                        play()
                    }
                    return
                }
            }
            else -> {}
        }
        // switch to web radio block
        mediaToPlay = MediaType.WEB_RADIO
        webRadioManager.setWebRadio(webRadioMedia)
        // The playlist item is built from the web radio id and its HLS stream URL.
        val url = webRadioMedia.webRadioContent.webradio.let {StreamingURL(it.id, MediaType.WEB_RADIO, it.streamingUrlHLS)}
        play(url)
        // Polling starts after the stream so webRadioMedia updates follow it; stopWebRadio stops
        // it and removes the web radio.
        webRadioManager.startWebRadioPolling(webRadioMedia)
        analytics.trackAudioInit(webRadioMedia)
        playAdEventually(webRadioMedia)
    }

    fun stopWebRadio() {
        stop()
        clear()
        webRadioManager.stopWebRadioPolling()
        webRadioManager.removeWebRadio()
        mediaToPlay = MediaType.NONE
    }

    //endregion Web Radios Logic

    //region ON_DEMAND logic

    fun playContentMedia(contentMedia: ContentMedia) {
        if (playerService == null) {
            startService()
        }
        // check for lower block
        when (mediaToPlay) {
            MediaType.ON_AIR -> stopLive()
            MediaType.WEB_RADIO -> stopWebRadio()
            MediaType.ON_DEMAND -> stopOnDemand()
            MediaType.CONTENT -> {
                if (contentManager.isSameContent(contentMedia)) {
                    if (!isPlaying()) {
                        play()
                    }
                    return
                }
            }
            else -> {}
        }
        // switch to content block
        val episodes = contentMedia.episodes ?: return
        mediaToPlay = MediaType.CONTENT
        contentManager.setContentMedia(contentMedia)
        // The episodes may carry stitched Triton ad data when consent is given.
        val streamingUrls = buildPlayList(episodes)
        // Init, ad and play events for the starting episode come from the resulting
        // onMediaItemTransition, not from here.
        playList(streamingUrls, contentMedia.episodeIndex)
        startOnDemandPingAnalyticsJob()
    }

    fun stopContentMedia() {
        stop()
        clear()
        mediaToPlay = MediaType.NONE
    }

    /**
     * Unlike content, a different on-demand item stops the current one first; no ping job and no
     * stitched ads apply here.
     */
    fun playOnDemand(media: OnDemandMedia) {
        if (playerService == null) {
            startService()
        }
        // check for lower block
        when (mediaToPlay) {
            MediaType.ON_AIR -> stopLive()
            MediaType.WEB_RADIO -> stopWebRadio()
            MediaType.ON_DEMAND -> {
                if (onDemandManager.isSameContent(media)) {
                    if (!isPlaying()) {
                        play()
                    }
                    return
                }
                stopOnDemand()
            }
            MediaType.CONTENT -> stopContentMedia()
            else -> {}
        }
        // switch to on demand block
        mediaToPlay = MediaType.ON_DEMAND
        onDemandManager.setOnDemand(media)
        // Each episode's audio id and link become one playlist entry, in episode order, so the
        // player index matches the episode index.
        val streamingURLs = media.episodes.map {
            StreamingURL(it.audio.id, MediaType.ON_DEMAND, it.audio.audioLink())
        }
        playList(streamingURLs, media.episodeIndex)
    }

    fun stopOnDemand() {
        stop()
        clear()
        mediaToPlay = MediaType.NONE
    }

    //endregion ON_DEMAND logic

    //region Player.Listener

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // A new playlist maps its starting item as well, so the first episode played gets its
        // init, pre-roll and play events like the ones reached by auto or seek transitions.
        if (mediaItem == null) {
            return
        }
        // The episode is chosen by the player's current index, which changeEpisode uses to pick
        // the manager's episode.
        val mediaIndex = playerController.player.currentMediaItemIndex
        val isAutomatic = reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
        when (mediaToPlay) {
            MediaType.CONTENT -> {
                val streamingUrl = StreamingURL.fromMediaItem(mediaItem)
                // Items with stitched advertising already contain their ads, so IMA is skipped and
                // only the play event is sent.
                val skipAdvertisement = streamingUrl?.stitchedAdvertisement != null
                contentManager.changeEpisode(mediaIndex, isAutomatic) { contentMedia ->
                    if (contentMedia != null) {
                        analytics.trackAudioInit(contentMedia)
                        // The on-demand ping job is restarted for each new episode so its quarter
                        // marks count from the new duration.
                        if (!mediaToPlay.isLiveContent()) {
                            startOnDemandPingAnalyticsJob()
                        }
                    }
                    if (!skipAdvertisement) {
                        playAdEventually(contentMedia)
                    } else contentMedia?.let {
                        analytics.trackAudioPlay(it)
                    }
                }
            }
            MediaType.ON_DEMAND -> {
                // On-demand episodes only update the manager's index; no analytics are sent from
                // here.
                onDemandManager.changeEpisode(mediaIndex)
            }
            else -> {}
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Every position jump is passed to the Triton session so it can track transitions.
        tritonSessionManager.trackNewTransition(oldPosition, newPosition)
    }

    //endregion Player.Listener

    internal fun playAdEventually(media: IPlayerMedia?) {
        // Null media does nothing. Without consent only the play event is sent and play() is not
        // called, so playback continues from whatever was started before.
        if (media == null) return
        val hasConsent = GartetroUtils.hasConsent()
        if (hasConsent) {
            // Playback starts first; the ad-start callback then pauses it and flags adsPlaying,
            // which turns the notification into the ad view.
            play()
            IMAManager?.let { imaManager ->
                imaManager.advStartedListener = {
                    Log.e("ADV", "started")
                    pause()
                    adsPlaying.value = true
                }
                // goOn clears itself so a repeated callback does nothing. Success records an ad
                // end, failure an ad error, and both resume playback and send the play event.
                imaManager.goOn = { success ->
                    imaManager.goOn = null
                    play()
                    adsPlaying.value = false
                    if (success){
                        analytics.trackAdvEnd(media)
                    } else {
                        analytics.trackAdvError(media)
                    }
                    analytics.trackAudioPlay(media)
                }
                imaManager.playAd(media.imaSection(), media.imaName())
            }
            // The ad-start event is sent once playAd has been requested.
            analytics.trackAdvStart(media)
        } else {
            analytics.trackAudioPlay(media)
        }
    }

    /**
     * Unlike the stop methods, this clears currentMedia at once instead of waiting for the next
     * flow emission, which under NONE is the only other thing that clears it.
     */
    fun reset() {
        stop()
        clear()
        mediaToPlay = MediaType.NONE
        currentMedia.update { null }
    }

    override fun play() {
        playerController.play()
    }

    override fun play(item: StreamingURL) {
        playerController.play(item)
    }

    override fun playSync() {
        playerController.playSync()
    }

    override fun playList(list: List<StreamingURL>, startIndex: Int) {
        playerController.playList(list, startIndex)
    }

    override fun pause() {
        playerController.pause()
    }

    override fun stop() {
        playerController.stop()
    }

    override fun clear() {
        playerController.clear()
    }

    override fun isPlaying() = playerController.isPlaying()

    override fun changeTrack(index: Int) {
        playerController.changeTrack(index)
    }

    override fun next() {
        playerController.next()
    }

    override fun previous() {
        playerController.previous()
    }

    /**
     * Each seek ends with stopSeeking, which closes a manual seek begun by startManualSeeking.
     */
    override fun seekBack() {
        playerController.seekBack()
        playerController.stopSeeking()
    }

    override fun seekForward() {
        playerController.seekForward()
        playerController.stopSeeking()
    }

    override fun seekTo(positionMs: Long) {
        playerController.seekTo(positionMs)
        playerController.stopSeeking()
    }

    override fun seekDefault() {
        playerController.seekDefault()
        playerController.stopSeeking()
    }

    /**
     * Pair this with a later seek call or seekInLive, both of which call stopSeeking.
     */
    fun startManualSeeking() {
        playerController.startSeeking()
    }

    /**
     * Seeks to the given offset from the start of the current live program, if it is still inside the streaming window
     */
    fun seekInLive(toProgress: Int) {
        // Example with a one-hour window (durationMs 3,600,000): now 10:30 and program start 10:00
        // give a window start of 9:30. A toProgress of 600,000 targets 10:10, so start is
        // 2,400,000 and playback seeks there; a toProgress of 2,700,000 targets 10:45, so start is
        // 4,500,000 and playback goes to the default position.
        defaultScope.launch(Dispatchers.Main) {
            playerController.stopSeeking()
            onAirState.filterNotNull().combine(playerTiming.filterNotNull()) { onAir, timing ->
                onAir to timing
            }.take(1).collectLatest { (onAirState, onAirTiming) ->
                if (mediaToPlay != MediaType.ON_AIR) {
                    playLive()
                }
                val progress = onAirState.progress
                val currentProgram = progress.program
                // Both times are taken in the Rome time zone so the difference between them is
                // consistent.
                val now = DateTime().toRomeTimeZone()
                val liveStart = currentProgram.startDate.readDateTimeForRomeTimeZone()
                val liveStartWindow = DateTime(now.minus(onAirTiming.durationMs))
                val start = liveStart.plus(toProgress.toLong()).millis - liveStartWindow.millis
                if (start < onAirTiming.durationMs) { // still available in streaming window
                    seekTo(start)
                } else {
                    seekDefault()
                }
            }
        }
    }

    private fun buildPlayList(episodes: List<Audio>): List<StreamingURL> {
        // The listener id is the logged-in account uid, or the device id when no account is
        // present.
        val account = loginManager.gigyaHelper.gigyaAccount
        val consentString = if (GartetroUtils.hasConsent()) GartetroUtils.getConsentString() else null
        return episodes.map { audio ->
            val stitchedAdvertisement = audio.triton?.takeIf { consentString != null }?.let {
                StreamingURL.StitchedAdvertisement(
                    triton = it,
                    consent = consentString!!,
                    listenerId = account?.uid ?: DeviceIdGenerator.getDeviceId(appContext)
                )
            }
            StreamingURL(
                audioId = audio.id,
                audioType = MediaType.CONTENT,
                audioURL = audio.audioLink(),
                stitchedAdvertisement = stitchedAdvertisement,
                mp3URL = audio.mp3URL
            )
        }
    }

    // region update notification

    internal suspend fun updateNotification(
        service: PlayerService,
        media: IPlayerMedia?,
        isAdvertisement: Boolean
    ) {
        // This runs on Main because it reads the player's next and previous availability.
        withContext(Dispatchers.Main) {
            val notificationInfo = if (isAdvertisement) {
                advertisementNotificationInfo
            } else media?.toPlayerPreview().let {
                PlayerNotificationDescriptionAdapter.NotificationInfo(
                    contentTitle = it?.text1,
                    contentText = it?.text2,
                    subText = it?.text3,
                    iconUrl = it?.coverUrl
                )
            }
            // While an ad plays, the next, previous and skip controls are hidden.
            service.updateNotification(
                notificationInfo,
                showNextAction = !isAdvertisement && playerController.player.hasNextMediaItem(),
                showPreviousAction = !isAdvertisement && playerController.player.hasPreviousMediaItem(),
                showSkipButtons = !isAdvertisement
            )
        }
    }

    // endregion

    // region analytics live content ping

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Resuming a live kind restarts its ping job and pausing cancels it.
        checkLiveContentPingAnalyticsJob(isPlaying)
    }

    /**
     * Shared by the live and on-demand pings, so starting either one cancels the other.
     */
    private var pingAnalyticsJob: Job? = null

    private fun clearPingAnalyticsJob() {
        pingAnalyticsJob?.cancel()
        pingAnalyticsJob = null
    }

    private fun checkLiveContentPingAnalyticsJob(isPlaying: Boolean) {
        // On-demand pings are not touched here; their job keeps polling through pauses.
        if (mediaToPlay.isLiveContent()) {
            if (isPlaying) {
                startLiveContentPingAnalyticsJob()
            } else {
                clearPingAnalyticsJob()
            }
        }
    }

    private fun startLiveContentPingAnalyticsJob() {
        clearPingAnalyticsJob()
        pingAnalyticsJob = defaultScope.launch(Dispatchers.Default) {
            // elapsedMs counts intervals since the job last started, not actual play time. With a
            // 60,000 ms interval, pings report 60.0, 120.0 and so on, starting again from zero
            // after each resume.
            var elapsedMs = 0L
            delay(pingAnalyticsLiveMillis)
            while (true) {
                elapsedMs += pingAnalyticsLiveMillis
                // mediaToPlay is read on every round; other kinds skip the ping, but the loop
                // keeps running until the job is cancelled.
                when (mediaToPlay) {
                    MediaType.ON_AIR -> onAirState
                        .filterNotNull()
                        .take(1)
                        .collectLatest { onAir ->
                            analytics.trackAudioPing(onAir, elapsedMs / 1000.0)
                        }
                    MediaType.WEB_RADIO -> webRadioManager
                        .webRadioMedia
                        .filterNotNull()
                        .take(1)
                        .collectLatest { webRadio ->
                            analytics.trackAudioPing(webRadio, elapsedMs / 1000.0)
                        }
                    else -> {}
                }
                delay(pingAnalyticsLiveMillis)
            }
        }
    }

    // endregion

    // region analytics on-demand content ping

    internal fun startOnDemandPingAnalyticsJob() {
        clearPingAnalyticsJob()
        pingAnalyticsJob = defaultScope.launch(Dispatchers.Default) {
            var percentToNotify = analyticsPingPerc
            while (true) {
                if (percentToNotify > 1.0f) {
                    return@launch
                }
                // Player position and duration must be read on the Main thread.
                val (currentPosition, duration) = withContext(Dispatchers.Main) {
                    playerController.player.currentPosition to playerController.player.duration
                }
                val currentPercPosition = currentPosition.toFloat() / duration
                // At most one quarter advances per poll, so a seek from 10% to 80% sends the 25%
                // ping on this poll, the 50% ping on the next and the 75% ping on the one after;
                // each ping reports the position read in that poll.
                if (currentPercPosition >= percentToNotify) {
                    percentToNotify += analyticsPingPerc
                    contentMedia
                        .filterNotNull()
                        .take(1)
                        .collectLatest { mediaActive ->
                            analytics.trackAudioPing(mediaActive, currentPosition / 1000.0)
                        }
                }
                delay(pingAnalyticsOnDemandMillis)
            }
        }
    }

    // endregion
}
