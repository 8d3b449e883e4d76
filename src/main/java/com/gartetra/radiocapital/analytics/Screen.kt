/*
 * Maps each app screen to the values sent with a screen-view event: a name, a class string, a page
 * type, a category hierarchy and a referrer. params() gathers the results of the other functions
 * into one ScreenTrackingParams. Enum constants are single shared instances, so slugName and
 * otherName hold one value per constant for the whole process and must be set before params() for
 * them to appear. pageRef also writes into the shared ScreenRef constants, so a referrer label
 * reflects the most recent write.
 */
package com.gartetra.radiocapital.analytics

enum class Screen {
    live,
    podcast,
    podcast_detail,
    profile,
    program,
    program_detail,
    search,
    webradio,
    settings,
    playlist,
    playlist_player,
    podcast_player,
    program_player,
    webradio_player,
    search_player,
    other;

    /**
     * Only program_detail and podcast_detail read this, appending it to their URL path. The empty
     * default leaves that path ending in the section slash.
     */
    var slugName = ""
    /**
     * Read only by the other constant, in both its screen name and its referrer suffix.
     */
    var otherName = ""

    /**
     * Each call builds a fresh ScreenTrackingParams and runs pageRef here, so the ScreenRef's tab
     * or suffix is set during this call.
     */
    fun params(): ScreenTrackingParams =
        ScreenTrackingParams(
            screenName = screenName(),
            screenClass = screenClass(),
            pageType = pageType(),
            hierarchy = hierarchy(),
            ref = pageRef()
        )

    /**
     * Section and detail screens get an absolute URL built on baseUrl. For example, podcast_detail
     * with slugName "abc" yields baseUrl followed by "podcast/abc".
     */
    fun screenName(): String {
        val baseUrl = "http://www.capital.it/"
        return when (this) {
            live -> return baseUrl
            podcast -> return baseUrl + "podcast/"
            webradio -> return baseUrl + "webradio/"
            program -> return baseUrl + "programmi/"
            search -> return baseUrl + "app/ricerca"
            profile -> return baseUrl + "app/area-personale"
            program_detail -> return baseUrl + "programmi/$slugName"
            podcast_detail -> return baseUrl + "podcast/$slugName"
            // Settings, playlist and the player screens have no URL, so their name equals their
            // class string. For example, podcast_player gives "podcast_player".
            settings -> settings.screenClass()
            playlist -> playlist.screenClass()
            playlist_player -> playlist_player.screenClass()
            podcast_player -> podcast_player.screenClass()
            program_player -> program_player.screenClass()
            webradio_player -> webradio_player.screenClass()
            search_player -> search_player.screenClass()
            // With otherName "x" this gives "other_x".
            other -> "other_$otherName"
        }
    }

    /**
     * Each string matches the constant's own name, and screenName and pageRef reuse it.
     */
    fun screenClass() =
        when (this) {
            live -> "live"
            podcast -> "podcast"
            webradio -> "webradio"
            program -> "program"
            search -> "search"
            profile -> "profile"
            program_detail -> "program_detail"
            podcast_detail -> "podcast_detail"
            settings -> "settings"
            playlist -> "playlist"
            playlist_player -> "playlist_player"
            podcast_player -> "podcast_player"
            program_player -> "program_player"
            webradio_player -> "webradio_player"
            search_player -> "search_player"
            other -> "other"
        }

    /**
     * Only live is homepage. The three section tabs are homepage_sezione, and every player screen
     * is player.
     */
    fun pageType() =
        when (this) {
            live -> PageType.homepage
            podcast -> PageType.homepage_sezione
            webradio -> PageType.homepage_sezione
            program -> PageType.homepage_sezione
            search -> PageType.lista_ricerca
            profile -> PageType.dettaglio_altro
            program_detail -> PageType.dettaglio_altro
            podcast_detail -> PageType.dettaglio_altro
            settings -> PageType.dettaglio_altro
            playlist -> PageType.dettaglio_altro
            playlist_player -> PageType.player
            podcast_player -> PageType.player
            program_player -> PageType.player
            webradio_player -> PageType.player
            search_player -> PageType.player
            other -> PageType.dettaglio_altro
        }

    /**
     * Only live, the three sections and the two detail screens report more than the root
     * "capital".
     */
    fun hierarchy() =
        when (this) {
            live -> listOf("capital", "homepage")
            podcast -> listOf("capital", "audio", "on demand", "podcast")
            webradio -> listOf("capital", "audio", "radio", "webradio")
            program -> listOf("capital", "audio", "on demand", "programmi")
            search -> listOf("capital")
            profile -> listOf("capital")
            program_detail -> listOf("capital", "audio", "on demand", "programmi")
            podcast_detail -> listOf("capital", "audio", "on demand", "podcast")
            settings -> listOf("capital")
            playlist -> listOf("capital")
            playlist_player -> listOf("capital")
            podcast_player -> listOf("capital")
            program_player -> listOf("capital")
            webradio_player -> listOf("capital")
            search_player -> listOf("capital")
            other -> listOf("capital")
        }

    /**
     * Returns a shared ScreenRef constant after first setting its tabName or suffixName through
     * apply. For example, program_detail sets app_dettaglio.tabName to "program", whose
     * description is "app_program_dettaglio". app_home, app_dettaglio and app_player are each
     * shared by several screens, so each call overwrites the value the previous one left.
     */
    fun pageRef() =
        when (this) {
            live -> ScreenRef.app_home.apply { tabName = live.screenClass() }
            podcast -> ScreenRef.app_home.apply { tabName = podcast.screenClass() }
            webradio -> ScreenRef.app_home.apply { tabName = webradio.screenClass() }
            program -> ScreenRef.app_home.apply { tabName = program.screenClass() }
            search -> ScreenRef.app_ricerca
            profile -> ScreenRef.app_preferiti
            program_detail -> ScreenRef.app_dettaglio.apply { tabName = program.screenClass() }
            podcast_detail -> ScreenRef.app_dettaglio.apply { tabName = podcast.screenClass() }
            settings -> ScreenRef.app_settings
            playlist -> ScreenRef.app_playlist
            playlist_player -> ScreenRef.app_player.apply { suffixName = playlist.screenClass() }
            podcast_player -> ScreenRef.app_player.apply { suffixName = podcast.screenClass() }
            program_player -> ScreenRef.app_player.apply { suffixName = program.screenClass() }
            webradio_player -> ScreenRef.app_player.apply { suffixName = webradio.screenClass() }
            search_player -> ScreenRef.app_player.apply { suffixName = search.screenClass() }
            // With otherName "x" the referrer becomes "app_other_x".
            other -> ScreenRef.app_other.apply { suffixName = otherName }
        }
}
