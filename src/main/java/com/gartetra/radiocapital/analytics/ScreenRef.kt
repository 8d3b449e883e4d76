/*
 * Names the referring screen: description() builds each label, splicing in tabName or suffixName,
 * which are shared per constant and keep their last value.
 */
package com.gartetra.radiocapital.analytics

enum class ScreenRef {
    app_home, app_dettaglio, app_ricerca, app_preferiti, app_settings, app_playlist, app_player, app_other;

    var tabName: String = ""
    var suffixName = ""

    fun description(): String {
        return when (this) {
            app_home -> "app_${tabName}_home"
            app_dettaglio -> "app_${tabName}_dettaglio"
            app_ricerca -> "app_ricerca"
            app_preferiti ->
                "app_preferiti"
            app_settings -> "app_impostazioni"
            app_playlist -> "app_playlist"
            // With suffixName "podcast" this gives "app_podcast_player". Left empty, it gives
            // "app__player".
            app_player -> "app_${suffixName}_player"
            app_other -> "app_other_$suffixName"
        }
    }
}
