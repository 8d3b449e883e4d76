/*
 * Sets up the Parse SDK and keeps per-device data on the current Parse installation. init
 * configures the client, tags the installation with app and OS details, makes sure a uuid is
 * stored, then finds an advertising id: the stored one, one fetched later from a Huawei or Google
 * generator, or an empty string when neither service exists. The other methods read or write
 * single installation fields: the linked user and username, the uuid and the idfa. They all go
 * through ParseInstallation.getCurrentInstallation, so init is expected to run first.
 */
package com.gartetra.radiocapital.sdk.parse

import android.content.Context
import android.os.Build
import com.gartetra.radiocapital.persistance.DeviceIdGenerator
import com.gartetra.radiocapital.sdk.ServicesChecker
import com.parse.Parse
import com.parse.ParseInstallation
import com.parse.ParseUser
import java.util.Date
import timber.log.Timber

@Deprecated("Use new ParseHelper class")
object ParseUtils {

    /**
     * Field names on the installation under which the device uuid and the advertising id are
     * stored.
     */
    private const val KEY_UUID = "uuid"
    private const val KEY_IDFA = "idfa"

    fun init(
        context: Context,
        applicationId: String,
        clientKey: String,
        serverKey: String,
        onCompleted: ((uuid: String, adId: String) -> Unit)? = null
    ) {

        Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE)
        Parse.initialize(
            Parse.Configuration
                .Builder(context)
                .applicationId(applicationId)
                .clientKey(clientKey)
                .server(serverKey)
                .build()
        )

        val installation = ParseInstallation.getCurrentInstallation()

        installation.put("appType", "app")
        installation.put("osVersion", Build.VERSION.RELEASE)
        installation.put("appShortVersion", "239")

        installation.saveInBackground()

        // A stored uuid always wins. Only when it is missing is a device id generated and saved,
        // so later launches reuse the same value.
        val uuid = installation.getString(KEY_UUID) ?: run {
            val generatedUuid = DeviceIdGenerator.getDeviceId(context)
            saveUUID(generatedUuid)
            generatedUuid
        }

        Timber.d("UUID Parse installation $uuid")

        // When the ad id still has to be fetched, the generator reports it later through onCompleted
        var idfa: String? = installation.getString(KEY_IDFA) ?: run {

            // Huawei is checked before Google, so a device offering both gets an OAID. Each async
            // branch saves the id itself before passing it on.
            if (ServicesChecker.isHuaweiServiceAvailable(context)) {
                OAIDGenerator(context) {

                     saveAdvertiseId(it)

                    if (onCompleted != null) {
                      onCompleted(uuid, it)
                    }

                }
                null
            }
            else if (ServicesChecker.isGoogleServicesAvailable(context)) {
               AICGenerator(context) {

                   saveAdvertiseId(it)

                   if (onCompleted != null) {
                       onCompleted(uuid, it)
                   }
               }
                null
            }
            else {
                ""
            }
        }

        // A non-null idfa here is either the stored value or the empty string from the no-services
        // branch, and then onCompleted runs before init returns. A null idfa leaves the call to
        // the generator callback.
        if (idfa != null && onCompleted != null) {
            onCompleted(uuid, idfa)
        }


        Timber.d("Initializing parse with applicationId: $applicationId serverKey: $serverKey")
        Timber.d("Parse installation ${installation.installationId} objectId: ${installation.objectId} idfa: $idfa")
    }

    public fun getUser(): ParseUser? {
        val installation = ParseInstallation.getCurrentInstallation()
        return installation.getUser()
    }

    /**
     * A null parseUser removes the user link. A null userName removes the username from the
     * installation but leaves the user's own username as it is. The user and the installation are
     * saved separately, so one save can fail while the other succeeds, and failures are only
     * logged.
     */
    fun updateUser(parseUser: ParseUser?, userName: String?) {
        val installation = ParseInstallation.getCurrentInstallation()
        if (parseUser != null) {
            installation.put("user", parseUser)
        } else {
            installation.remove("user")
        }
        if (userName != null) {
            parseUser?.put("username", userName)
            installation.put("username", userName)
        } else {
            installation.remove("username")
        }
        parseUser?.saveInBackground {
            if (it != null) {
                Timber.e("Error saving user ${it.message}")
            }
        }
        installation.saveInBackground {
            if (it != null) {
                Timber.e("Error saving installation ${it.message}")
            }
        }

    }

    private fun callUpdateGcmSenderId(context: Context){
    }

    private fun saveDeviceTokenLastModified() {
        val installation = ParseInstallation.getCurrentInstallation()
        installation.put("deviceTokenLastModified", Date())
        installation.saveInBackground()
    }

    private fun saveUUID(uuid: String) {
        val installation = ParseInstallation.getCurrentInstallation()
        installation.put(KEY_UUID, uuid)
        installation.saveInBackground {
            if (it != null) {
                Timber.e("Error saving parse installation ${it.message}")
            }
        }
    }

    /**
     * Also called from the generator callbacks in init. The save has no callback, so a failed save
     * goes unreported.
     */
    internal fun saveAdvertiseId(adId: String) {
        val installation = ParseInstallation.getCurrentInstallation()
        installation.put(KEY_IDFA, adId)
        installation.saveInBackground()
    }

    /**
     * Any exception thrown while reading the installation becomes null, which callers cannot tell
     * apart from a missing uuid. getIDFA has no such guard.
     */
    public fun getUUID(): String? {
        return try { ParseInstallation.getCurrentInstallation().getString(KEY_UUID) } catch (e: Exception) { null }
    }

    public fun getIDFA(): String? {
        return ParseInstallation.getCurrentInstallation().getString(KEY_IDFA)
    }
}
