// Stand-in for the consent SDK's form listener: c() is called when the form has loaded.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public abstract void a();

    public abstract void b();

    public abstract void c();

    public abstract void d();
}
