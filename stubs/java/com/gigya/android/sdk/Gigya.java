// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which is not served here.
// A plain local sign-in: the screen set is the form of ui.HostActivity (e-mail, first and last
// name); submitting it signs that account in (its UID is derived from the e-mail), the session is
// kept in the stand-in's SharedPreferences across starts, and logout ends it. Callbacks run on the
// main thread, as the SDK's do. Only the members that the app calls.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.account.models.Profile;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.ui.HostActivity;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Gigya<T extends GigyaAccount> {

    private static final String PREFS = "gigya_standin_session";
    private static final String KEY_UID = "UID";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";

    /** Gigya's codes: a missing parameter, and a call that needs a signed-in account. */
    public static final int ERROR_MISSING_PARAMETER = 400002;
    public static final int ERROR_UNAUTHORIZED_USER = 403005;

    private static Gigya<? extends GigyaAccount> instance;
    private static Application application;
    private static boolean secureActivityWindow;
    private static boolean errorReporting;

    private String apiKey;
    private String apiDomain;

    public static void secureActivityWindow(boolean secure) {
        secureActivityWindow = secure;
    }

    public static boolean isSecureActivityWindow() {
        return secureActivityWindow;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /** Nothing is reported anywhere by the stand-in; the setting is only kept. */
    public static void setErrorReporting(boolean enabled) {
        errorReporting = enabled;
    }

    public static synchronized Gigya<? extends GigyaAccount> getInstance() {
        if (instance == null) {
            instance = new Gigya<>();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        return (Gigya<V>) getInstance();
    }

    public void init(String apiKey, String apiDomain) {
        this.apiKey = apiKey;
        this.apiDomain = apiDomain;
    }

    public boolean isLoggedIn() {
        return application != null && session().contains(KEY_UID);
    }

    public void getAccount(GigyaCallback<T> callback) {
        T account = isLoggedIn() ? storedAccount() : null;
        onMain(() -> {
            if (account != null) callback.onSuccess(account);
            else callback.onError(new GigyaError(ERROR_UNAUTHORIZED_USER, "Unauthorized user"));
        });
    }

    public void logout(GigyaCallback<GigyaApiResponse> callback) {
        if (application != null) session().edit().clear().apply();
        onMain(() -> callback.onSuccess(new GigyaApiResponse(200, 0)));
    }

    /** The web screen set: the stand-in's form, answered through the plugin callback. */
    public void showScreenSet(String screensSet, boolean fullScreen, Map<String, Object> params,
                              GigyaPluginCallback<T> callback) {
        HostActivity.present(application, screensSet, new HostActivity.ScreenSetListener() {
            @Override
            public void onSubmit(Map<String, Object> screenData) {
                submit(screenData, new GigyaCallback<T>() {
                    @Override
                    public void onSuccess(T account) {
                        callback.onLogin(account);
                    }

                    @Override
                    public void onError(GigyaError error) {
                        callback.onError(new GigyaPluginEvent("error"));
                    }
                });
            }

            @Override
            public void onCancel() {
                callback.onCanceled();
            }
        });
    }

    /**
     * Signs in the account of a submitted form ({"email", "profile": {"firstName", "lastName"}}):
     * the same e-mail always gives the same UID. An empty e-mail answers with an error.
     */
    public void submit(Map<String, Object> screenData, GigyaCallback<T> callback) {
        String email = text(screenData.get(KEY_EMAIL)).trim();
        Object profile = screenData.get("profile");
        Map<?, ?> names = profile instanceof Map ? (Map<?, ?>) profile : java.util.Collections.emptyMap();
        if (email.isEmpty()) {
            onMain(() -> callback.onError(
                    new GigyaError(ERROR_MISSING_PARAMETER, "Missing required parameter: email")));
            return;
        }
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        session().edit()
                .putString(KEY_UID, uid)
                .putString(KEY_EMAIL, email)
                .putString(KEY_FIRST_NAME, text(names.get(KEY_FIRST_NAME)).trim())
                .putString(KEY_LAST_NAME, text(names.get(KEY_LAST_NAME)).trim())
                .apply();
        T account = storedAccount();
        onMain(() -> callback.onSuccess(account));
    }

    @SuppressWarnings("unchecked")
    private T storedAccount() {
        SharedPreferences p = session();
        return (T) new GigyaAccount(p.getString(KEY_UID, null), new Profile(
                p.getString(KEY_EMAIL, null), p.getString(KEY_FIRST_NAME, null), p.getString(KEY_LAST_NAME, null)));
    }

    private SharedPreferences session() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
