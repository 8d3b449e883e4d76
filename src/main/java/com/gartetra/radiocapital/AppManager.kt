/*
 * Builds and holds the app's long-lived service objects in one constructor pass. Three Retrofit
 * services, for the main API, the APN gateway and Triton analytics, are wrapped in data sources
 * and combined into one CapitalRepository. That repository is then shared by the on-air, web
 * radio, Triton session and login managers. The player pieces are assembled into a RadioManager
 * together with the analytics ping intervals, and boot logins are checked before construction
 * finishes. Everything is built eagerly, so creating this object does all of this work at once.
 */
package com.gartetra.radiocapital

import android.content.Context

import com.gartetra.radiocapital.backend.api.APIService
import com.gartetra.radiocapital.backend.api.RetrofitBuilder
import com.gartetra.radiocapital.backend.datasource.APIDataSource
import com.gartetra.radiocapital.backend.datasource.APNGatewayDataSource
import com.gartetra.radiocapital.backend.datasource.TritonAnalyticsDataSource
import com.gartetra.radiocapital.backend.model.apngateway.APNGatewayService
import com.gartetra.radiocapital.backend.model.apngateway.TritonAnalyticsService
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.repository.RepoConfig
import com.gartetra.radiocapital.download.DownloadManager
import com.gartetra.radiocapital.player.ContentManager
import com.gartetra.radiocapital.player.OnAirManager
import com.gartetra.radiocapital.player.OnDemandManager
import com.gartetra.radiocapital.player.PlayerConfig
import com.gartetra.radiocapital.player.PlayerController
import com.gartetra.radiocapital.player.RadioManager
import com.gartetra.radiocapital.player.WebRadioManager
import com.gartetra.radiocapital.profile.GigyaHelper
import com.gartetra.radiocapital.profile.LoginManager
import com.gartetra.radiocapital.profile.ParseHelper
import com.gartetra.radiocapital.sdk.ima.ImaManager
import com.gartetra.radiocapital.settings.SettingsManager
import com.gartetra.radiocapital.triton.TritonSessionManager

class AppManager(
    context: Context,
    apiBaseUrl: String,
    apiAirplayBaseUrl: String,
    repoConfig: RepoConfig,
    apnGatewayBaseUrl: String,
    gigyaHelper: GigyaHelper,
    parseApplicationId: String,
    parseMasterKey: String,
    parseEndPoint: String,
    tritonSource: String,
    pingAnalyticsLiveMillis: Long,
    pingAnalyticsOnDemandMillis: Long
) {

    val repository: CapitalRepository

    /**
     * Property initializers and init blocks run in declaration order, so this ImaManager exists
     * before the init block starts.
     */
    val imaManager = ImaManager()

    val radioManager: RadioManager
    val settingsManager: SettingsManager

    val parseHelper: ParseHelper

    val loginManager: LoginManager

    val downloadManager: DownloadManager

    init {
        settingsManager = SettingsManager()
        val apiService =
            RetrofitBuilder.getRetrofit(apiBaseUrl).create(APIService::class.java)
        val apiDataSource = APIDataSource(
            apiService
        )
        val gatewayService =
            RetrofitBuilder.getRetrofit(apnGatewayBaseUrl).create(
                APNGatewayService::class.java
            )
        val dataSourceApnGateway =
            APNGatewayDataSource(gatewayService)
        // The Triton analytics host is fixed here, unlike the other two base URLs, which come from
        // the constructor.
        val tritonApiService =
            RetrofitBuilder.getRetrofit("https://traffic.omny.fm/").create(
                TritonAnalyticsService::class.java
            )
        val tritonDataSource =
            TritonAnalyticsDataSource(tritonApiService)
        // This is built before any manager below, because OnAirManager, WebRadioManager,
        // TritonSessionManager and LoginManager all take this same repository instance.
        repository = CapitalRepository(
            apiDataSource,
            dataSourceApnGateway,
            tritonDataSource,
            repoConfig
        )

        val playerConfig =
            PlayerConfig()
        val playerController =
            PlayerController(
                context,
                playerConfig
            )
        val onAirMan = OnAirManager(
            repository,
            airplayURL = apiAirplayBaseUrl
        )

        // Both ping intervals arrive in milliseconds, already converted by the caller. The
        // PlayerController built above is handed over here and is not kept as a field.
        radioManager = RadioManager(
            onAirMan,
           WebRadioManager(repository),
            ContentManager(),
            OnDemandManager(),
            playerController,
            SettingsManager(),
            TritonSessionManager(
                tritonSource,
                repository
            ),
            pingAnalyticsLiveMillis,
            pingAnalyticsOnDemandMillis
        )

        parseHelper =
            ParseHelper(
                parseApplicationId,
                parseMasterKey,
                parseEndPoint
            )

        loginManager = LoginManager(
            gigyaHelper,
            repository,
            apnGatewayBaseUrl
        )
        // This runs inside the constructor with the constructor's context, so it happens once per
        // AppManager, after the repository and the Gigya helper are in place.
        loginManager.checkBootLogins(context)

        downloadManager = DownloadManager()
    }

    companion object {
        private const val BRAND = "capital"
    }
}
