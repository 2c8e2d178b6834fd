// Stand-in for the ad SDK's native ad options: it keeps the eight values in order.
package n6;

public class nt {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final Object f;
    public final boolean g;
    public final int h;

    public nt(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
