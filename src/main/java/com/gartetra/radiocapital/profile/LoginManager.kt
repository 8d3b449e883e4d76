/*
 * Coordinates a user's sign-in across three services: the Gigya account session, the APN Gateway
 * device-to-profile binding and the Parse user session. Sign-in runs Gigya first, then binds the
 * device to the Gigya uid through the repository, then logs into Parse; failures at the later
 * steps undo the Gigya session. Logout runs the same chain in reverse, and a boot check reconciles
 * Gigya and gateway state. Callback-style wrappers launch the repository's suspend calls on a
 * main-dispatcher scope shared by the whole class.
 */
package com.gartetra.radiocapital.profile

import android.content.Context
import android.net.Uri
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.backend.model.apngateway.APNParams
import com.gartetra.radiocapital.backend.model.apngateway.BindToProfile
import com.gartetra.radiocapital.backend.model.apngateway.LoginResponse
import com.gartetra.radiocapital.backend.model.apngateway.Profile
import com.gartetra.radiocapital.backend.model.apngateway.UnbindResponse
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.persistance.DeviceIdGenerator
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.sdk.parse.ParseSessionChecker
import com.gartetra.radiocapital.utils.BrowserUtils
import com.gartetra.radiocapital.utils.NetworkManager
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sent as app_version in every gateway request built in this file.
 */
private const val APP_VERSION_CODE = "239"

class LoginManager(
    val gigyaHelper: GigyaHelper,
    private val repository: CapitalRepository,
    private val apnGatewayBaseURL: String
) {

    /**
     * Main dispatcher, so every callback delivered after a repository call runs on the main
     * thread.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    fun getAccount(onLoad: (Result<GigyaAccount>) -> Unit) {
        gigyaHelper.getAccount(onLoad)
    }

    fun signInOrLogin(
        context: Context,
        onResult: (Result<GigyaAccount>) -> Unit
    ): Boolean {
        // The returned Boolean comes unchanged from openRegistrationOrLogin; all outcomes arrive
        // later through onResult.
        return gigyaHelper.openRegistrationOrLogin(context) { result ->
                when(result) {
                    is Result.Error -> onResult(Result.Error(result.exception))
                    is Result.NoContent -> onResult(Result.NoContent)
                    is Result.Success -> {
                        // Only a successful Gigya login reaches the gateway bind; Gigya errors and
                        // NoContent are forwarded as they are.
                        handleGigyaLoginWithAPNGateway(context, result.data) { apnProfile, profile ->
                            when(apnProfile) {
                                is Result.Error -> onResult(Result.Error(apnProfile.exception))
                                is Result.NoContent -> onResult(Result.NoContent)
                                is Result.Success -> {
                                    // The Gigya uid fills both of the first two arguments, with
                                    // the Gigya email and profile passed along.
                                    ParseSessionChecker.loginOrSignUp(
                                        result.data.uid,
                                        result.data.uid,
                                        result.data.profile?.email,
                                        result.data.profile) { success, _ ->
                                            if(success) {
                                                // Reports the original Gigya account, not the
                                                // gateway profile.
                                                onResult(result)
                                            } else {
                                                // Sign-up failed: fall back to a plain Parse login
                                                ParseSessionChecker.login(profile?.hashId, result.data.uid) { success, _ ->
                                                    if(success) {
                                                        onResult(result)
                                                    } else {
                                                        // Undoes the Gigya session, gateway binding and
                                                        // Parse session; its own outcome is ignored, and the
                                                        // error below is reported regardless.
                                                        logout(context) { }
                                                        onResult(Result.Error(Exception(context.getString(R.string.profile_registration_login_failed))))
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Binds this device to the Gigya uid on the APN Gateway; any result other than Success ends
     * the Gigya session. Success passes the unchanged account together with the profile from the
     * gateway's response.
     */
    internal fun handleGigyaLoginWithAPNGateway(context: Context, gigyaAccount: GigyaAccount,
                                               onResult: (Result<GigyaAccount>, Profile?) -> Unit) {
        // The device id here comes from DeviceIdGenerator, whereas logout and the boot check read
        // it from LocalStorage.
        gigyaAccount.uid?.let { gigyaId ->
            bindAPNGateway(context, DeviceIdGenerator.getDeviceId(context), gigyaId) { result ->
                when(result) {
                    is Result.Error -> {
                        // The caller is notified before the Gigya logout starts, so it sees the
                        // error even while the session is still being closed.
                        onResult(Result.Error(result.exception), null)
                        gigyaHelper.logout { }
                    }
                    is Result.NoContent -> {
                        onResult(Result.NoContent, null)
                        gigyaHelper.logout { }
                    }
                    is Result.Success -> {
                        onResult(Result.Success(gigyaAccount), result.data.profile)
                    }
                }
            }
        } ?: run {
            // A Gigya account with no uid cannot be bound, so the session is closed and NoContent
            // reported.
            gigyaHelper.logout { }
            onResult(Result.NoContent, null)
        }
    }

    /**
     * Logs out in order: Gigya, then the gateway unbind, then Parse. onLogout(true) is given only
     * when the Gigya logout and the unbind both succeed.
     */
    fun logout(context: Context,
               onLogout: (success: Boolean) -> Unit) {
            gigyaHelper.logout { success ->
                if(success) {
                    // Without a stored device id the unbind and Parse logout are skipped.
                    getDeviceId(context)?.let {
                        unbindAPNGateway(context, it) { result ->
                            when(result) {
                                is Result.Success -> {
                                    // The Parse exception is ignored; once the unbind has
                                    // succeeded, the result is always true.
                                    ParseUser.logOutInBackground { e ->
                                        onLogout(true)
                                    }
                                }
                                is Result.Error -> onLogout(false)
                                is Result.NoContent -> onLogout(false)
                            }
                        }
                    }
                } else {
                    onLogout(false)
                }
            }
    }

    /**
     * Brings Gigya and the gateway back into agreement at startup. Neither branch reports anything
     * to the caller.
     */
    fun checkBootLogins(context: Context) {
            gigyaHelper.getAccount { result ->
                mainScope.launch {
                    // Runs inside mainScope.launch because getAPNGatewayLogin is a suspend
                    // function.
                    when (result) {
                        is Result.Success -> {
                            // Gigya session without an APN Gateway login: drop the Gigya session
                            getDeviceId(context)?.let {
                                getAPNGatewayLogin(context, it).let {
                                    when (it) {
                                        is Result.Error -> {
                                            gigyaHelper.logout { }
                                        }
                                        is Result.NoContent -> {
                                            gigyaHelper.logout { }
                                        }
                                        is Result.Success -> {
                                        }
                                    }
                                }
                            }
                        }
                        is Result.Error,
                        is Result.NoContent -> {
                            // No Gigya session: unbind the device if the APN Gateway still has it
                            getDeviceId(context)?.let { deviceId ->
                                when (val result = getAPNGatewayLogin(context, deviceId)) {
                                    is Result.Error,
                                    is Result.NoContent -> {
                                    }
                                    is Result.Success -> {
                                        // The suspend overload is used directly, and its result is
                                        // discarded.
                                        unbindAPNGateway(context, deviceId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    internal fun getDeviceId(context: Context): String? {
        return LocalStorage(context).getDeviceId()
    }

    /**
     * Asks the gateway whether this device id currently has a login; Success carries the bound
     * Profile.
     */
    internal suspend fun getAPNGatewayLogin(context: Context, deviceId: String): Result<Profile> {
        val param = APNParams(APP_VERSION_CODE, deviceId, NetworkManager.getConnectivityTypeDescription(context))
        return repository.login(param)
    }

    /**
     * Callback form of the suspend overload below, so non-suspending code such as logout can
     * unbind.
     */
    private fun unbindAPNGateway(context: Context, deviceId: String,
                                    onResult: (Result<UnbindResponse>) -> Unit) {
        mainScope.launch {
            val result = unbindAPNGateway(context, deviceId)
            onResult(result)
        }
    }

    /**
     * Both overloads build the same APNParams (app version, device id, current connection type)
     * that getAPNGatewayLogin sends.
     */
    private suspend fun unbindAPNGateway(context: Context, deviceId: String): Result<UnbindResponse> {
        val param = APNParams(APP_VERSION_CODE, deviceId, NetworkManager.getConnectivityTypeDescription(context))
        return repository.unbindDeviceToProfile(param)
    }

    /**
     * Callback form of the bind below; the result is delivered on the main thread.
     */
    private fun bindAPNGateway(context: Context, deviceId: String, gigyaId: String,
                                 onResult: (Result<LoginResponse>) -> Unit) {
        mainScope.launch {
            val result = bindAPNGateway(context, deviceId, gigyaId)
            onResult(result)
        }
    }

    private suspend fun bindAPNGateway(context: Context, deviceId: String, gigyaId: String): Result<LoginResponse> {
        // Adds the Gigya uid to the usual device parameters so the gateway can tie this device to
        // that profile.
        val param = BindToProfile(APP_VERSION_CODE, deviceId, NetworkManager.getConnectivityTypeDescription(context), gigyaId)
        return repository.bindDeviceToProfile(param)
    }

    /**
     * Opens the gateway's account-deletion page in the default browser, carrying the device
     * parameters as query fields. Any exception while building or opening the URL ends the call
     * silently, with nothing opened.
     */
    fun deleteAccount(context: Context) {
        try {
            val param = APNParams(APP_VERSION_CODE, DeviceIdGenerator.getDeviceId(context), NetworkManager.getConnectivityTypeDescription(context))
            val path = "${apnGatewayBaseURL}wi/dev.assistenza.cancellazione"
                .removePrefix("https:/")
            val builder = Uri.Builder()
                .scheme("https")
                .path("/$path")
                .appendQueryParameter("app_id", param.appId)
                .appendQueryParameter("app_version", param.appVersionCode)
                .appendQueryParameter("connection_type", param.connectionType)
                .appendQueryParameter("dev_type", param.deviceType)
                .appendQueryParameter("lang", param.language)
                .appendQueryParameter("os_name", param.osName)
                .appendQueryParameter("os_version", param.osVersion)
                .appendQueryParameter("uuid", param.deviceId)
                .appendQueryParameter("uuid_hash", param.hash)
            // The query values are taken from the APNParams built above, so they match what the
            // gateway calls in this class send.
            val url = builder.build().toString()
            BrowserUtils.openInDefaultBrowser(context, url)
        } catch (e: Exception) {
        }
    }

}
