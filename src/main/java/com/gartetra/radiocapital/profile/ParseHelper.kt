/*
 * Sets up the Parse SDK and registers this device's installation when constructed, then holds the
 * signed-in user's favourite replays and playlists in memory. getFavouriteContents reads the
 * stored JSON from the current Parse user on the IO dispatcher, decodes it with Gson and publishes
 * it to content. Each mutating method builds a new PersonalFavourites from the current value
 * inside a StateFlow update, writes it back to the same user field and starts a background save.
 * The storedRead flag links the two paths: a failed read blocks every later mutation until a read
 * succeeds. clean only empties the in-memory value.
 */
package com.gartetra.radiocapital.profile

import android.os.Build
import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.utils.GsonUtil
import com.parse.Parse
import com.parse.ParseInstallation
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps the signed-in user's favourites in memory and mirrors them to the Parse user field
 * FavouriteContents. Every mutation replaces the whole object, publishes it to content and saves
 * the user in the background without waiting; after a failed read of the stored ones, none does.
 */
class ParseHelper(parseApplicationId: String, parseMasterKey: String, parseEndPoint: String) {

    /**
     * Starts empty so collectors of content see a valid value before getFavouriteContents has
     * published the stored one.
     */
    private val _contents = MutableStateFlow(
        PersonalFavourites(
            replays = listOf(),
            playlists = listOf()
        )
    )

    val content: StateFlow<PersonalFavourites> = _contents.asStateFlow()

    /**
     * False after the stored favourites failed to read, so that no mutation saves the empty ones
     * published in their place over them.
     */
    private var storedRead = true

    /**
     * Any exception from the Parse SDK is logged and reported as not signed in rather than thrown.
     */
    fun isLogged(): Boolean {
        return try {
            ParseUser.getCurrentUser() != null
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * Parse.initialize has to run before any ParseUser or ParseInstallation call in this class,
     * which is why it sits in init; the installation fields are then saved in the background
     * without waiting or checking the result.
     */
    init {
        Parse.initialize(
            Parse.Configuration.Builder(appContext)
                .applicationId(parseApplicationId)
                .clientKey(parseMasterKey)
                .server(parseEndPoint)
                .build()
        )
        Timber.d("init() parseEndPoint=$parseEndPoint")

        val installation = ParseInstallation.getCurrentInstallation()
        installation.put("appType", "app")
        installation.put("osVersion", Build.VERSION.RELEASE)
        installation.put("appShortVersion", "239")
        installation.saveInBackground()
    }

    /**
     * Publishes the fetched value as well as returning it, so collectors of content see the same
     * object; after a failed read the empty value is published and returned, and mutations stay
     * blocked through storedRead.
     */
    suspend fun getFavouriteContents(): PersonalFavourites = coroutineScope {
        withContext(Dispatchers.IO) {
            val personalData = fetchFavouriteContents()
            _contents.update { personalData }
            personalData
        }
    }

    /**
     * Resets only the in-memory value; the Parse user field and storedRead are left as they are,
     * so the next mutation starts from, and saves, the empty value.
     */
    fun clean() {
        _contents.update {
            return@update PersonalFavourites(
                replays = listOf(),
                playlists = listOf()
            )
        }
    }

    /**
     * Sets storedRead to true first so a successful retry after an earlier failure unblocks
     * mutations. A missing FavouriteContents field yields the empty value and counts as a good
     * read; any exception, such as the has call on a null current user or a Gson failure, lands in
     * the catch, which clears storedRead.
     */
    private fun fetchFavouriteContents(): PersonalFavourites {
        Timber.d("fetchFavouriteContents()")
        val pf = try {
            storedRead = true
            if (ParseUser.getCurrentUser().has("FavouriteContents")) {
                val favourites = ParseUser.getCurrentUser().getJSONObject("FavouriteContents")
                GsonUtil.gson.fromJson(
                    favourites.toString(), PersonalFavourites::class.java
                ).also {
                    Timber.d("fetchFavouriteContents() pf=$it")
                }
            } else {
                PersonalFavourites(
                    replays = listOf(),
                    playlists = listOf()
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            storedRead = false
            PersonalFavourites(
                replays = listOf(),
                playlists = listOf()
            )
        }
        return pf
    }

    fun addNewPlaylist(playlistName: String) {
        Timber.d("addNewPlaylist()")
        // MutableStateFlow.update may run this block more than once if another thread changes the
        // value between read and compare-and-set, so the put and saveInBackground inside can be
        // issued more than once.
        _contents.update { current ->
            if (!storedRead) return@update current
            Timber.d("addNewPlaylist() current=$current")
            // Playlist names act as keys: a name already present leaves the value unchanged and
            // nothing is saved.
            val exists = current.playlists.firstOrNull { it.name == playlistName }
            if (exists == null && current != null) {
                try {
                    val pp = PersonalPlaylist(
                        name = playlistName,
                        replays = mutableListOf()
                    )
                    val pf = PersonalFavourites(
                        replays = current.replays,
                        playlists = current.playlists.toMutableList().apply {
                            add(pp)
                        }.toList()
                    )

                    val currentUser = ParseUser.getCurrentUser()
                    // The whole new value is serialized with Gson and set as a JSONObject,
                    // replacing the stored field rather than patching it.
                    currentUser.put(KeyData.FavouriteContents.name, JSONObject(GsonUtil.gson.toJson(pf)))
                    // The save is not awaited; content is updated at once whether or not it later
                    // succeeds.
                    currentUser.saveInBackground()

                    pf
                } catch (e: Exception) {
                    Timber.e(e)
                    current
                }
            } else {
                current
            }
        }
    }

    fun deletePlaylist(playlistName: String) {
        _contents.update { current ->
            if (!storedRead) return@update current
            Timber.d("deletePlaylist() current=$current")
            // Matches by name, then remove(it) drops the first element equal to that match, so
            // with duplicate names only the first goes; no match means no save.
            val playlistToDelete = current.playlists.firstOrNull { it.name == playlistName }
            playlistToDelete?.let {
                try {
                    val pf = PersonalFavourites(
                        replays = current.replays,
                        playlists = current.playlists.toMutableList().apply {
                            remove(it)
                        }
                    )
                    val currentUser = ParseUser.getCurrentUser()
                    currentUser.put(KeyData.FavouriteContents.name, JSONObject(GsonUtil.gson.toJson(pf)))
                    currentUser.saveInBackground()
                    pf
                } catch (e: Exception) {
                    Timber.e(e)
                    current
                }
            } ?: current
        }
    }

    /**
     * Makes chosenPlaylists the exact set holding replay: for stored playlists A and B with chosen
     * [A], replay is appended to A unless already there and removed from B. Membership is decided
     * by PersonalPlaylist.equals against the stored entries, and the save runs even when nothing
     * changes.
     */
    fun setReplayToPlaylists(
        replay: PersonalReplay,
        chosenPlaylists: List<PersonalPlaylist>
    ) {
        _contents.update { current ->
            if (!storedRead) return@update current
            Timber.d("setReplayToPlaylists() current=$current")
            try {
                val pf = PersonalFavourites(
                    replays = current.replays,
                    playlists = current.playlists.toMutableList().map { playlist ->
                        val contains = chosenPlaylists.contains(playlist)
                        val name = playlist.name
                        val replays = playlist.replays.toMutableList().apply {
                            if (contains) {
                                if (! contains(replay)) {
                                    add(replay)
                                }
                            } else {
                                remove(replay)
                            }
                        }
                        PersonalPlaylist(
                            name = name,
                            replays = replays
                        )
                    }
                )
                val currentUser = ParseUser.getCurrentUser()
                currentUser.put(KeyData.FavouriteContents.name, JSONObject(GsonUtil.gson.toJson(pf)))
                currentUser.saveInBackground()
                pf
            } catch (e: Exception) {
                Timber.e(e)
                current
            }
        }
    }

    /**
     * Removes replay from the top-level list and from every playlist, matching by equals rather
     * than by audio id as addReplay does; remove drops only the first equal element of each list,
     * and the save runs even if replay was in none of them.
     */
    fun deleteReplay(replay: PersonalReplay) {
        _contents.update { current ->
            if (!storedRead) return@update current
            Timber.d("deleteReplay() current=$current")
            try {
                val pf = PersonalFavourites(
                    replays = current.replays.toMutableList().apply {
                        remove(replay)
                    },
                    playlists = current.playlists.map { playlist ->
                        PersonalPlaylist(
                            name = playlist.name,
                            replays = playlist.replays.toMutableList().apply {
                                remove(replay)
                            }
                        )
                    }
                )
                val currentUser = ParseUser.getCurrentUser()
                currentUser.put(KeyData.FavouriteContents.name, JSONObject(GsonUtil.gson.toJson(pf)))
                currentUser.saveInBackground()
                pf
            } catch (e: Exception) {
                Timber.e(e)
                current
            }
        }
    }

    /**
     * Every playlist whose name equals playlistName loses its first element equal to replay, while
     * the others are reused as they are; the save runs even when no playlist or replay matched.
     */
    fun removeReplayFromPlaylist(replay: PersonalReplay, playlistName: String) {
        _contents.update { current ->
            if (!storedRead) return@update current
            Timber.d("removeReplayFromPlaylist() current=$current")
            try {
                val pf = PersonalFavourites(
                    replays = current.replays,
                    playlists = current.playlists.toMutableList().map { playlist ->
                        if (playlist.name == playlistName) {
                            PersonalPlaylist(
                                name = playlist.name,
                                replays = playlist.replays.toMutableList().apply {
                                    remove(replay)
                                }
                            )
                        } else {
                            playlist
                        }
                    }
                )
                val currentUser = ParseUser.getCurrentUser()
                currentUser.put(KeyData.FavouriteContents.name, JSONObject(GsonUtil.gson.toJson(pf)))
                currentUser.saveInBackground()
                pf
            } catch (e: Exception) {
                Timber.e(e)
                current
            }
        }
    }

    fun addReplay(replay: PersonalReplay) {
        _contents.update { current ->
            if (!storedRead) return@update current
            Timber.d("addReplay() current=$current")
            // Duplicates are judged by episode.audio.id, not by equals, so a replay with an id
            // already present is ignored even if its other fields differ.
            val exists = current.replays.firstOrNull { it.episode.audio.id == replay.episode.audio.id }
            if (exists == null && current != null) {
                try {
                    val pf = PersonalFavourites(
                        replays = current.replays.toMutableList().apply {
                            add(replay)
                        }.toList(),
                        playlists = current.playlists
                    )

                    val currentUser = ParseUser.getCurrentUser()
                    currentUser.put(KeyData.FavouriteContents.name, JSONObject(GsonUtil.gson.toJson(pf)))
                    currentUser.saveInBackground()

                    pf
                } catch (e: Exception) {
                    Timber.e(e)
                    current
                }
            } else {
                current
            }
        }
    }

    /**
     * Reads the current snapshot without suspending; returns null when no replay carries audioId,
     * including before the first fetch.
     */
    fun getReplay(audioId: Int): PersonalReplay? {
        val list = _contents.value.replays
        return list.firstOrNull { it.episode.audio.id == audioId }
    }

    /**
     * Supplies the field name used when writing; fetchFavouriteContents reads the same name as a
     * string literal, so the two must stay equal.
     */
    private enum class KeyData {
        FavouriteContents
    }
}
