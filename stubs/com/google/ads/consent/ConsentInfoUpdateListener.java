// Stand-in for the consent SDK's update listener: a() the info was updated, b() the update failed.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a();

    void b();
}
