// Stand-in for the ad SDK's full-screen content callback: f() dismissed, e() failed to show, g() shown.
package androidx.fragment.app;

public abstract class u_2 {
    public void f() {
    }

    public void e() {
    }

    public void g() {
    }
}
