/*
 * Defines the media and ad event names that trackEvent accepts. getTag fills in the placeholder
 * that some ad tags carry.
 */
package com.gartetra.radiocapital.sdk.webtrekk

object WebTrekkMediaActions {
    enum class MediaEvents(val tag: String) {
        MEDIA_PLAY("play"),
        MEDIA_PAUSE("pause"),
        MEDIA_INIT("initialize"),
        MEDIA_FINISH("finish"),
        MEDIA_POSITION("position"),
        MEDIA_SEEK("seek"),
        ADV_SKIP_PRE_ROLL("adv.skip.preroll.%PARAM%"),
        ADV_START_PRE_ROLL("adv.start.preroll.%PARAM%"),
        ADV_END_PRE_ROLL("adv.end.preroll.%PARAM%"),
        ADV_ERROR("adv.error"),
        ON_AIR_REWIND("onair.rewind"),
        ON_AIR_SKIP_BACK("onair.skip.back"),
        ON_AIR_SKIP_FORWARD("onair.skip.forward");

        /**
         * Replaces every %PARAM% with param, so ADV_START_PRE_ROLL with "1" gives
         * adv.start.preroll.1. Tags without the placeholder come back unchanged. A null param
         * returns the raw tag with %PARAM% still in it.
         */
        fun getTag(param: String?): String {
            if (param != null) {
                val newTag: String? = tag.replace("%PARAM%", param)
                if (newTag != null) {
                    return newTag
                }
            }
            return tag
        }
    }

    fun trackEvent(event: MediaEvents) {
    }

}
