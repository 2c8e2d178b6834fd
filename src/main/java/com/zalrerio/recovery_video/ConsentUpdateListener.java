/*
 * Consent-info update callback that does nothing, since both a and b are empty.
 */
package com.zalrerio.recovery_video;

import com.google.ads.consent.ConsentInfoUpdateListener;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    @Override
    public final void b() {
    }

    @Override
    public final void a() {
    }
}
