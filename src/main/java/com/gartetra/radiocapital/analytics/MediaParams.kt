/*
 * Keys for playback analytics events. mediaParams and trackAudioPing use each constant's name as
 * the Bundle key, so renaming a constant changes the key sent to Firebase.
 */
package com.gartetra.radiocapital.analytics

enum class MediaParams {
    video_vd_videoId,
    video_vd_videoTitle,
    video_VideoLivello1,
    video_VideoLivello2,
    video_VideoLivello3,
    video_VideoLivello4,
    video_VideoLivello5,
    video_VideoLivello6,
    video_Url,
    video_Type,
    video_vd_currentPosition,
    video_Delivery,
    video_Autostart,
    video_Format,
    page_mode,
    video_Playlist,
    video_vd_totalDuration,
    video_TvmanagerAdblock,
    video_AdvBlocked,
    video_AdvProfile,
    video_AutoplayMute,
    video_Ref,
    video_currentPingValue,
    video_ping_time_diff,
    premium_melt,
    category_event,
}
