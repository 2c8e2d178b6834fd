// Stand-in for Glide's byte array pool, which the callers only hand on; nothing is pooled here.
package pool;

public interface ArrayPool {
}
