// Stand-in for the ad SDK's executors: each task runs on a new thread.
package adsutil;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor background = task -> new Thread(task).start();
    public static final Executor secondary = task -> new Thread(task).start();
}
