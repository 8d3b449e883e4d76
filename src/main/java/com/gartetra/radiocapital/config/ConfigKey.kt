/*
 * Declares a fixed set of eighteen keys. Nothing here attaches values or behavior to them, so each
 * constant is only a name and an ordinal.
 */
package com.gartetra.radiocapital.config

enum class ConfigKey {
    AdvertisingUnits,
    GartetroCMPConfiguration,
    GigyaKey,
    GigyaNSS,
    APIBaseURL,
    APNBaseURL,
    APIPaginationPages,
    Whatsapp,
    CalendarMonths,
    ParseEndPoint,
    ParseMasterKey,
    ParseApplicationId,
    TritonSource,
    PingAnalyticsLiveSec,
    PingAnalyticsOnDemandSec,
    InfoPrivacy,
    SupportEmail,
    APIAirplayBaseURL
}
