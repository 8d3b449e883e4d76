/*
 * Signs a user into Parse by username and creates the account when login fails. Callers never
 * supply a password; it is computed from the username, so login and sign-up produce matching
 * credentials. Results arrive asynchronously through an optional callback that receives a success
 * flag and the user.
 */
package com.gartetra.radiocapital.sdk.parse

import android.util.Base64
import com.gigya.android.sdk.account.models.Profile
import com.parse.ParseUser
import timber.log.Timber

object ParseSessionChecker {
    /**
     * Any login failure, not only a missing account, leads to a sign-up attempt.
     */
    fun loginOrSignUp(username: String?, userId: String?, email: String?, userProfile: Profile?,
                      completion: ((Boolean, ParseUser?) -> Unit)? = null) {
        login(username, userId) { success, parseUser ->
            if (success) {
                completion?.invoke(success, parseUser)
            }
            else {
                signUp(username, userId, email, userProfile, completion)
            }
        }
    }

    /**
     * Log in parse user using the username password strategy directly with existing user
     */
    fun login(username: String?, userId: String?, completion: ((Boolean, ParseUser?) -> Unit)? = null) {
        Timber.d("login() username: $username " +
                "userId: $userId")
        ParseUser.logInInBackground(username, getPassword(username)) { user, e ->
            Timber.d("logInBackground completed user=$user")
            if (e != null) {
                Timber.e("logInBackground error=${e.message}")
            }

            // Success depends only on a user being returned; the exception is just logged.
            completion?.invoke(user != null, user)
        }
    }

    fun signUp(username: String?, userId: String?, email: String?, userProfile: Profile?,
               completion: ((Boolean, ParseUser?) -> Unit)? = null) {

        Timber.d("signUp() username: $username " +
                "userId: $userId")

        val user = ParseUser()
        // A null userId is stored as the text "null".
        user.put("uuid", userId.toString())
        user.email = email
        user.username = username
        user.setPassword(getPassword(username))
        // Missing profile fields appear as "null", so a null profile gives "null null".
        user.put("visibleName", "${userProfile?.firstName} ${userProfile?.lastName}")

        Timber.d("Creating new user ${user.username} - email: ${user.email}")
        user.signUpInBackground { e ->
            if (e == null) {
                Timber.d("New user created")
                // Sign-up is followed by a separate login with the same derived password;
                // completion reports false with no user if that login fails.
                ParseUser.logInInBackground(username, getPassword(username)) { user, e ->
                    if (e == null) {
                        completion?.invoke(true, user)
                    } else {
                        Timber.e(e)
                        completion?.invoke(false, null)
                    }
                }
            }
            else {
                Timber.e(e)
                Timber.e("Error creating new user ${e.message}")
                completion?.invoke(false, null)
            }
        }
    }

    // The password is derived from the username
    private fun getPassword(username: String?) : String {
        // NO_WRAP keeps the result on one line, so "ab" gives "YWI=" with no trailing newline.
        return Base64.encodeToString(username?.toByteArray(), Base64.NO_WRAP)
    }
}
