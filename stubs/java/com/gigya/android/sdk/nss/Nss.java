// Stand-in for the Gigya (SAP Customer Data Cloud) native screen sets, which are not served here:
// a screen set to show (Nss.Builder). The stand-in's screen set has one screen, the form of
// ui.HostActivity, under the initial route; its NssScreenEvents may change the submitted data
// before the account is signed in (ScreenSubmitModel.next).
package com.gigya.android.sdk.nss;

import android.content.Context;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.nss.bloc.events.NssScreenEvents;
import com.gigya.android.sdk.nss.bloc.events.ScreenSubmitModel;
import com.gigya.android.sdk.ui.HostActivity;

import java.util.HashMap;
import java.util.Map;

public class Nss {

    public static class Builder {

        private final String screenSetId;
        private final Map<String, NssScreenEvents> screenEvents = new HashMap<>();
        private String initialRoute = "login";
        private String lang;
        @SuppressWarnings("rawtypes")
        private NssEvents events;

        Builder(String screenSetId) {
            this.screenSetId = screenSetId;
        }

        public Builder initialRoute(String route) {
            this.initialRoute = route;
            return this;
        }

        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder eventsFor(String screenId, NssScreenEvents events) {
            screenEvents.put(screenId, events);
            return this;
        }

        public <T extends GigyaAccount> Builder events(NssEvents<T> events) {
            this.events = events;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void show(Context context) {
            final String screenId = initialRoute;
            HostActivity.present(context, screenSetId, new HostActivity.ScreenSetListener() {
                @Override
                public void onSubmit(Map<String, Object> screenData) {
                    ScreenSubmitModel model = new ScreenSubmitModel() {
                        @Override
                        public Map<String, Object> screenData() {
                            return screenData;
                        }

                        @Override
                        public void next() {
                            Gigya.getInstance(GigyaAccount.class).submit(screenData, new GigyaCallback<GigyaAccount>() {
                                @Override
                                public void onSuccess(GigyaAccount account) {
                                    if (events != null) events.onScreenSuccess(screenId, "submit", account);
                                }

                                @Override
                                public void onError(GigyaError error) {
                                    if (events != null) events.onError(screenId, error);
                                }
                            });
                        }
                    };
                    if (lang != null) screenData.put("lang", lang);
                    NssScreenEvents hooks = screenEvents.get(screenId);
                    if (hooks != null) hooks.submit(model);
                    else model.next();
                }

                @Override
                public void onCancel() {
                    if (events != null) events.onCancel();
                }
            });
        }
    }
}
