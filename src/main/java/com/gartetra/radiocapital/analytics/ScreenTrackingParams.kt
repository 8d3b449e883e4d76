/*
 * Holds one screen view's tracking values and converts them into an Android Bundle, expanding the
 * hierarchy into cumulative paths.
 */
package com.gartetra.radiocapital.analytics

import android.os.Bundle

class ScreenTrackingParams(
    var screenName: String,
    val screenClass: String,
    val pageType: PageType,
    val hierarchy: List<String>,
    val ref: ScreenRef

) {
    fun toFirebaseParams(): Bundle {
        val params = Bundle()
        params.putString("screen_name", screenName)
        params.putString("screen_class", screenClass)
        params.putString("page_Type", pageType.name)
        params.putString("ref", ref.description())
        // Each level gets the hierarchy path up to and including itself
        hierarchy.forEachIndexed { index, s ->
            val key = if (index == 0) "Testata" else "article_cat_$index"
            // For example, hierarchy ["capital","audio","radio"] gives Testata "capital",
            // article_cat_1 "capital/audio" and article_cat_2 "capital/audio/radio".
            params.putString(key, hierarchy.subList(0, index + 1).joinToString("/"))
        }
        return params
    }
}
