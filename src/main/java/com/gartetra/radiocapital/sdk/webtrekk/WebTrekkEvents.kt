package com.gartetra.radiocapital.sdk.webtrekk

object WebTrekkEvents {

    /**
     * Values for trackEvent's optional appReference: an action started automatically at launch, by
     * automatically moving to the next item, or by a user tap.
     */
    object AppReference {
        const val AutoStart = "autostart"
        const val AutoNext = "autonext"
        const val OnTap = "ontap"
    }
    /**
     * Enum names and paths do not always match word for word. For example, AUDIO_SKIP_15_FORWARD
     * maps to .../skip/forth and APPLICATION_FOREGROUND maps to .../action/resume.
     */
    enum class TrackingEvent(val tag: String) {
        APPLICATION_START("app://radiocapital/action/start"),
        APPLICATION_BACKGROUND("app://radiocapital/action/background"),
        APPLICATION_FOREGROUND("app://radiocapital/action/resume"),
        OPEN_REG_WALL("app://radiocapital/wall/registration"),
        OPEN_AUDI_WEB("app://radiocapital/view/audiweb"),
        OPEN_INFO("app://radiocapital/view/techinfo"),
        AUDIO_SAVE("app://radiocapital/action/audio/save"),
        AUDIO_PLAY("app://radiocapital/action/player/play"),
        AUDIO_PAUSE("app://radiocapital/action/player/pause"),
        AUDIO_SKIP_15_BACK("app://radiocapital/action/player/skip/back"),
        AUDIO_SKIP_15_FORWARD("app://radiocapital/action/player/skip/forth"),
        AUDIO_SKIP_TRACK_BACK("app://radiocapital/action/player/skip/previous"),
        AUDIO_SKIP_TRACK_FORWARD("app://radiocapital/action/player/skip/next"),
        AUDIO_SKIP_BEGIN("app://radiocapital/action/player/rewind"),
        AUDIO_SKIP_PROGRESS("app://radiocapital/action/player/skip/progress-bar"),
        SHARE("app://radiocapital/action/share")
    }

    fun trackEvent(event: TrackingEvent, appReference: String? = null) {
    }
}
