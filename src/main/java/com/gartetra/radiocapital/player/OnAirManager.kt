/*
 * Polls the repository on a fixed interval for the live programme, the current song and the recent
 * playlist, and merges the results into one stream of OnAir.Media. Each fetch writes a Result into
 * its own state flow, and only successful values pass downstream. The current song is put in front
 * of the past list, and each distinct live programme is added to a program list, but only while
 * the media flow is being collected. Media emits only after live, programs and playlist each have
 * a value. Callers then turn a Media plus player timing into an OnAir snapshot, either shifted
 * back by the player's buffer or pinned to the newest song and program.
 */
package com.gartetra.radiocapital.player

import com.gartetra.radiocapital.backend.model.live.Live
import com.gartetra.radiocapital.backend.model.live.Song
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.utils.readDateTimeForRomeTimeZone
import com.gartetra.radiocapital.utils.toRomeTimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime

/**
 * delayMs is the pause between polling rounds, 15,000 ms unless given.
 */
class OnAirManager(
    private val repository: CapitalRepository,
    private val delayMs: Long = 15 * 1000L,
    private val airplayURL: String
) {
    companion object {
        /**
         * Query string added to both airplay endpoints so they answer in JSON.
         */
        private const val json = "format=json"
    }

    private val playlist: Flow<List<Song>>
    private val onAir: Flow<Live>

    private var livePollingJob: Job? = null

    private val airplayNowURL = "$airplayURL/now?$json"
    private val airplayListURL = "$airplayURL/playlist?$json"

    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * Starts as NoContent, so the filtered now flow emits nothing until the first successful
     * fetch; a later failure is skipped, and collectors keep the last song they received.
     */
    private val _now = MutableStateFlow<Result<Song>>(Result.NoContent)
    private val now: Flow<Song> = _now
        .filter { it is Result.Success }
        .map { (it as Result.Success).data }

    private val _past = MutableStateFlow<Result<List<Song>>>(Result.NoContent)
    private val past: Flow<List<Song>> = _past
        .filter { it is Result.Success }
        .map { (it as Result.Success).data }

    private val _onAir = MutableStateFlow<Result<Live>>(Result.NoContent)
    init {
        // combine waits until both now and past have delivered a success, then re-emits on either
        // change; past is copied before the current song is inserted at index 0.
        playlist =  now.combine(past) { song, pastSongs ->
            pastSongs.toMutableList().apply {
                add(0, song)
            }
        }

        // distinctUntilChanged keeps repeated polls of the same live from re-adding it; onEach
        // runs addProgram only while this flow is collected through media.
        onAir = _onAir
            .filter { it is Result.Success }
            .map { (it as Result.Success).data }
            .distinctUntilChanged()
            .onEach { live ->
                addProgram(live)
            }
    }

    private val programs = MutableStateFlow(listOf<ProgramInfo>())

    fun startLivePolling() {
        // Cancels any earlier loop so repeated calls never run two polling loops at once.
        livePollingJob?.cancel()
        livePollingJob = scope.launch {
            while (true) {
                // The three fetches run concurrently as children of the loop; delay does not wait
                // for them, so each round starts delayMs after the previous one was launched.
                async { _onAir.update { repository.fetchLive() } }
                async { _now.update { repository.fetchNow(airplayNowURL) } }
                async { _past.update { repository.fetchPlaylist(airplayListURL) } }
                delay(delayMs)
            }
        }
    }

    fun stopLivePolling() {
        livePollingJob?.cancel()
        livePollingJob = null
    }

    val media: Flow<OnAir.Media> = combine(onAir, programs, playlist) { live, programInfos, songs ->
        val streamingURL =
            StreamingURL(
                audioURL = "${live.streamingUrlHLS}?start=max",
                audioId = live.id,
                audioType = MediaType.ON_AIR
            )
        OnAir.Media(
            streamingURL = streamingURL,
            programs = programInfos,
            playlist = songs,
            permalink = live.permalink,
            webtrekk = live.webtrekkData,
            ga = live.ga
        )
    }

    private fun addProgram(live: Live) {
        val info = ProgramInfo(
            programId = live.id,
            programName = live.title,
            startDate = live.start,
            endDate = live.end,
            coverURL = live.featuredImage?.images?.smallSquareImage
                ?: live.featuredImage?.images?.largeSquareImage
        )

        // An equal entry leaves the list unchanged; otherwise, after the insert, the sort keeps
        // the list ordered newest start first, so the index 0 position is not kept.
        programs.update { currentPrograms ->
            if (!currentPrograms.contains(info)) {
                currentPrograms.toMutableList().apply {
                    add(0, info)
                    sortByDescending { it.startDate }
                }
            } else {
                currentPrograms
            }
        }
    }

    fun mapToOnAirState(media: OnAir.Media, playerTiming: PlayerTiming): OnAir? {
        // With remainingMs 30,000, romeNow is 30 s behind the current Rome time, which matches the
        // audio the listener actually hears.
        val romeNow = DateTime().toRomeTimeZone().minus(playerTiming.remainingMs)

        // Takes the first playlist entry played before romeNow; the list begins with the current
        // song, followed by the past songs.
        val song = media.playlist.firstOrNull {
            it.datePlay.readDateTimeForRomeTimeZone().isBefore(romeNow)
        }
            ?: return null

        // Bounds are strict: a romeNow exactly on a program's start or end matches nothing, and
        // the method returns null.
        val program = media.programs.firstOrNull {
            romeNow.isAfter(it.startDate.readDateTimeForRomeTimeZone())
                    && romeNow.isBefore(it.endDate.readDateTimeForRomeTimeZone())
        }
            ?: return null

        val programEndTime = program.endDate.readDateTimeForRomeTimeZone()
        val programStartTime = program.startDate.readDateTimeForRomeTimeZone()
        // positionMs receives elapsed time here, e.g. a 10:00–12:00 program at 10:30 gives
        // 1,800,000 of 7,200,000.
        val newPlayingTime = romeNow.millis - programStartTime.millis
        val programDuration = programEndTime.millis  - programStartTime.millis

        return OnAir(
            media = media,
            progress = OnAir.Progress(
                song = song,
                program = program,
                timings = PlayerTiming(
                    positionMs = newPlayingTime,
                    durationMs = programDuration,
                    samplingMs = playerTiming.samplingMs,
                    isPlaying = playerTiming.isPlaying,
                    hasNext = playerTiming.hasNext,
                    hasPrevious = playerTiming.hasPrevious
                )
            )
        )
    }

    /**
     * Yields null when the playlist or the program list is empty, as before the first program is
     * listed.
     */
    fun mapToSyncedOnAirState(media: OnAir.Media, times: PlayerTiming): OnAir? {
        val song = media.playlist.maxByOrNull { it.datePlay } ?: return null
        // Picks the program whose endDate is greatest, not the one that contains the current time.
        val program = media.programs.maxByOrNull { it.endDate } ?: return null

        val programEndTime = program.endDate.readDateTimeForRomeTimeZone()
        val programStartTime = program.startDate.readDateTimeForRomeTimeZone()
        val programDuration = programEndTime.millis - programStartTime.millis
        // Elapsed part of the latest program, measured against the current Rome time
        val playingTime = programDuration - (programEndTime.millis - DateTime.now().toRomeTimeZone().millis)

        return OnAir(
            media = media,
            progress = OnAir.Progress(
                song = song,
                program = program,
                timings = PlayerTiming(
                    positionMs = playingTime,
                    durationMs = programDuration,
                    samplingMs = times.samplingMs,
                    isPlaying = false,
                    hasNext = false,
                    hasPrevious = false
                )
            )
        )
    }
}
