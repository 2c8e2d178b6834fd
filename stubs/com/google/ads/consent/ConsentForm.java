// Stand-in for the consent SDK's consent form: loading reports at once, showing opens a plain "Consent" dialog.
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
    public final Builder builder;
    public Dialog dialog;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /**
     * Calls the listener's c() at once and loads nothing, whereas the real form loads its web page
     * asynchronously.
     */
    public void g() {
        builder.listener.c();
    }

    public void h() {
        dialog = new Dialog(builder.context);
        dialog.setTitle("Consent");
        dialog.show();
    }

    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalized;
        public boolean nonPersonalized;
        public boolean adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder j() {
            personalized = true;
            return this;
        }

        public Builder i() {
            nonPersonalized = true;
            return this;
        }

        public Builder g() {
            adFree = true;
            return this;
        }
    }
}
