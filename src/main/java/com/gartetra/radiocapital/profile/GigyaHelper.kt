/*
 * Wraps the Gigya SDK for sign-in: it sets the SDK up, shows a registration or login screen set,
 * loads the current account and logs out. The screen set is shown natively through NSS when that
 * is supported, and through the legacy web-based screen set otherwise. Every path that receives an
 * account stores it in gigyaAccount, and that setter registers the analytics user again on each
 * assignment. The other calls use the Gigya singletons that init configures. Config and
 * NativeScreens hold the api key and screen-set settings, which can be passed through a Parcel.
 */
package com.gartetra.radiocapital.profile

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.nss.GigyaNss
import com.gigya.android.sdk.nss.NssEvents
import com.gigya.android.sdk.nss.bloc.events.NssScreenEvents
import com.gigya.android.sdk.nss.bloc.events.ScreenSubmitModel
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.persistance.DeviceIdGenerator
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils
import com.gartetra.radiocapital.utils.GigyaLegacyUtils
import timber.log.Timber

/**
 * Equality and hashing come only from config, because gigyaAccount is declared in the body rather
 * than in the constructor.
 */
data class GigyaHelper(
    val config: Config
) {
    companion object {
        private const val ROUTE_LOGIN = "login"
        private const val ROUTE_REGISTER = "register"
        private const val SCREEN_ACCOUNT_UPDATE = "account-update"

        private const val ROUTE_LEGACY_REGISTER = "GEDI-CLP-RegistrationLogin"

        private const val KEY_TERMS = "terms"
        private const val KEY_PREFERENCES = "preferences"
        private const val KEY_CONSENT = "isConsentGranted"
        private const val KEY_LANG = "lang"
        private const val LANG_IT = "it"
    }

    private val apiKey = config.apiKey

    /**
     * Assigning null also runs the setter, so clearing the account registers the device id as the
     * analytics user.
     */
    var gigyaAccount: GigyaAccount? = null
        private set(value) {
            field = value
            registerUserAnalytics(field)
        }

    /**
     * Checks if the given person has done a successful login or registration in the previous app sessions.
     * @return True if there is a session present, false if not.
     */
    fun isLoggedIn() = Gigya.getInstance().isLoggedIn
    /**
     * Checks if the current Gigya version supports the native authentication.
     * @return True if the native authentication is possible, false if not.
     */
    fun isSupported() = GigyaNss.getInstance().isSupported
    /**
     * Executes a Gigya init on the given app using the provided api-key.
     * @param app The app from which to init.
     * @return True if the native authentication is supported, false if not.
     */
    fun init(
        app: RadioCapitalApp
    ): Boolean = safeHandleGigya {
        Gigya.secureActivityWindow(true)
        Gigya.setApplication(app)
        Gigya.setErrorReporting(true)
        // Returns NSS support, or false when this throws.
        Gigya.getInstance(GigyaAccount::class.java).init(apiKey, config.nss.domain)
    }

    fun openRegistrationOrLogin(
        context: Context,
        onResult: (Result<GigyaAccount>) -> Unit
    ): Boolean {
        // This branch returns the safeHandleGigya result. The web branch below always returns
        // true, even if the screen set fails later.
        return if (isSupported()) {//nativo
            safeHandleGigya {
                GigyaNss.getInstance()
                    .load(config.nss.remoteScreenSetId)
                    .initialRoute(ROUTE_REGISTER)
                    .lang(LANG_IT)
                    .eventsFor(SCREEN_ACCOUNT_UPDATE, object : NssScreenEvents() {
                        // Normalises the consent data before it is submitted. The expected shape
                        // is preferences → terms → generalConditionsKey → isConsentGranted, and
                        // any level that is missing or has another type is read as null.
                        override fun submit(screen: ScreenSubmitModel) {
                            val customChoices = screen.screenData()
                            val preferences =
                                customChoices?.get(KEY_PREFERENCES) as? MutableMap<String, Any?>
                            val terms = preferences?.get(KEY_TERMS) as? MutableMap<String, Any?>
                            val generalConditions =
                                terms?.get(config.nss.generalConditionsKey) as? MutableMap<String, Any?>
                            val isConsentGranted =
                                generalConditions?.get(KEY_CONSENT) as? Boolean ?: false


                            // When the conditions map is missing or empty, the whole preferences
                            // entry is replaced with one holding consent false, which drops any
                            // other preference keys. For example, screen data with no preferences
                            // entry ends up with preferences = {terms = {<generalConditionsKey> =
                            // {isConsentGranted = false}}}.
                            if (generalConditions.isNullOrEmpty()) {
                                customChoices?.put(
                                    KEY_PREFERENCES, mutableMapOf(
                                        KEY_TERMS to mutableMapOf(
                                            config.nss.generalConditionsKey to mutableMapOf(
                                                KEY_CONSENT to false
                                            )
                                        )
                                    )
                                )
                            } else if (isConsentGranted) {
                                // The consent is given
                                customChoices?.put(KEY_LANG, LANG_IT)
                            }
                            // This must stay last so that the SDK submits the edited screen data.
                            super.submit(screen)
                        }
                    })
                    .events(object : NssEvents<GigyaAccount>() {
                        override fun onScreenSuccess(
                            screenId: String,
                            action: String,
                            accountObj: GigyaAccount?
                        ) {
                            // The account is stored before onResult runs, so the callback already
                            // sees the updated gigyaAccount.
                            gigyaAccount = accountObj
                            onResult(
                                if (accountObj != null) Result.Success(accountObj)
                                else Result.NoContent
                            )
                        }

                        override fun onError(screenId: String, error: GigyaError) {
                            // For code 206001, onResult is not called at all. Every other code is
                            // reported as an Error carrying the localized message.
                            when (error.errorCode) {
                                206001 -> {
                                }
                                else -> onResult(Result.Error(Exception(error.localizedMessage)))
                            }
                        }

                        override fun onCancel() {
                        }
                    })
                    .show(context)
            }
        } else {//webview
            // The listener reports back through the same onResult contract as the native path:
            // Success with the account, NoContent for null, and Error otherwise.
            GigyaLegacyUtils.showScreenSet(
                ROUTE_LEGACY_REGISTER,
                hashMapOf<String, Any>(
                    KEY_LANG to LANG_IT
                ),
                object : GigyaLegacyUtils.GigyaListener {
                    override fun onLogin(accountObj: GigyaAccount?) {
                        gigyaAccount = accountObj
                        onResult(
                            if (accountObj != null) Result.Success(accountObj) else Result.NoContent
                        )
                    }

                    // The exception message is the plugin event's event string, or null when no
                    // event is passed.
                    override fun onError(event: GigyaPluginEvent?) = onResult(
                        Result.Error(Exception(event?.event))
                    )

                    override fun onCanceled() {

                    }

                    override fun onLogout() {

                    }
                }
            )

            true
        }
    }

    /**
     * A null account from the SDK clears gigyaAccount and is reported as NoContent. On an error,
     * the stored account is left as it was.
     */
    fun getAccount(onLoad: (Result<GigyaAccount>) -> Unit) {
        Gigya.getInstance(GigyaAccount::class.java)
            .getAccount(object : GigyaCallback<GigyaAccount>() {
                override fun onSuccess(obj: GigyaAccount?) {
                    gigyaAccount = obj
                    onLoad(if (obj != null) Result.Success(obj) else Result.NoContent)
                }

                override fun onError(error: GigyaError?) {
                    onLoad(Result.Error(Exception(error?.localizedMessage)))
                }
            })
    }

    fun logout(onLogout: (Boolean) -> Unit) {
        Gigya.getInstance(GigyaAccount::class.java)
            .logout(object : GigyaCallback<GigyaApiResponse>() {
                override fun onSuccess(obj: GigyaApiResponse?) {
                    // Either check is enough. A response with statusCode 200 counts as success
                    // even if errorCode is set, and errorCode 0 counts as success whatever the
                    // status.
                    val loggedOut =
                        (obj?.statusCode == 200) || (obj?.errorCode == 0)
                    if (loggedOut) {
                        // The account is cleared only after a confirmed logout. A failed or
                        // unconfirmed logout keeps the previous account and analytics user.
                        gigyaAccount = null
                    }
                    onLogout(loggedOut)
                }

                override fun onError(error: GigyaError?) = onLogout(false)
            })
    }

    private fun registerUserAnalytics(gigyaAccount: GigyaAccount?) {
        // With consent, the account uid is used. If there is no consent, or the account or uid is
        // null, the device id is used. For example, after logout with consent, the device id is
        // registered because gigyaAccount is null.
        analytics.registerUser(
            if (GartetroUtils.hasConsent()) gigyaAccount?.uid ?: DeviceIdGenerator.getDeviceId(appContext)
            else DeviceIdGenerator.getDeviceId(appContext)
        )
    }

    /**
     * Returns NSS support read before the action runs, or false when the action throws; the
     * exception is logged.
     */
    private fun safeHandleGigya(action: () -> Unit): Boolean {
        // The support flag is read before the action runs, so init reports the state as it was
        // before the SDK was initialised.
        val supported = isSupported()
        try { action() }
        catch (e: Exception) { Timber.e(e); return false }
        return supported
    }

    data class Config(
        val apiKey: String,
        val nss: NativeScreens
    ) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
                // Reads the fields in the same order writeToParcel writes them: apiKey, then the
                // three NativeScreens strings from the same parcel position. The !! throws if a
                // null string was written.
                override fun createFromParcel(parcel: Parcel) = Config(
                    apiKey = parcel.readString()!!,
                    nss = NativeScreens.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * The nested NativeScreens is written inline rather than as a Parcelable, which is why the
         * CREATOR above reads it back with NativeScreens.CREATOR directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(apiKey)
            nss.writeToParcel(parcel, flags)
        }
    }

    /**
     * The SerializedName keys let Gson fill these fields from JSON keys that differ from the
     * property names.
     */
    data class NativeScreens(
        @SerializedName("generalConditions") val generalConditionsKey: String,
        @SerializedName("domain") val domain: String,
        @SerializedName("screenSetId") val remoteScreenSetId: String
    ) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<NativeScreens> = object : Parcelable.Creator<NativeScreens> {
                // The read order must match writeToParcel exactly. Swapping two fields would
                // silently swap their values, because all three are plain strings.
                override fun createFromParcel(parcel: Parcel) = NativeScreens(
                    generalConditionsKey = parcel.readString()!!,
                    domain = parcel.readString()!!,
                    remoteScreenSetId = parcel.readString()!!
                )
                override fun newArray(size: Int): Array<NativeScreens?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(generalConditionsKey)
            parcel.writeString(domain)
            parcel.writeString(remoteScreenSetId)
        }
    }
}
