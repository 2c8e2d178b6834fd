/*
 * Application class that starts ad SDK setup once per manager when the process is created and then
 * resets the shared item list. Its static fields hold process-wide scan state that screens share,
 * such as the foundCount and recoveredItems read by ImagesRecovered.
 */
package com.zalrerio.recovery_video;

import android.os.RemoteException;

import app.ApplicationBase;

import model.ImageItem;

import java.util.ArrayList;
import java.util.Objects;

import adsutil.AdExecutors;
import adsutil.AdFlags;
import adsutil.AdapterFactory;
import adsutil.InitSwitches;
import adsutil.Logger;

import adsclient.AdsSettingManager;
import adsclient.BackgroundInitTask;
import adsclient.ClientConfig;
import adsclient.InitListener;
import adsclient.SecondaryInitTask;

public class Global extends ApplicationBase {
    public static ArrayList<ImageItem> allItems;
    public static int scanCount;
    public static int foundCount;
    public static ArrayList<ImageItem> recoveredItems = new ArrayList<>();
    public static boolean scanDone = false;
    public static boolean scanStopped = false;
    public static boolean selectionMode = false;
    public static int selectedCount;

    @Override
    public final void onCreate() {
        super.onCreate();
        AdsSettingManager manager = AdsSettingManager.getInstance();
        boolean alreadyStarted;
        // The check and the set happen together under manager.lock, so only the first caller sets
        // initializing. A later or concurrent onCreate sees initializing or initialized as true
        // and skips setup.
        synchronized (manager.lock) {
            alreadyStarted = manager.initializing || manager.initialized;
            if (!alreadyStarted) {
                manager.initializing = true;
            }
        }
        if (!alreadyStarted) {
            synchronized (manager.settingLock) {
                try {
                    manager.connect(this);
                    manager.service.addInitListener(new InitListener(manager));
                    manager.service.setAdapterFactory(new AdapterFactory());
                    Objects.requireNonNull(manager.configuration);
                    Objects.requireNonNull(manager.configuration);
                } catch (RemoteException e) {
                    // A RemoteException from connecting or registering is only logged. Setup goes
                    // on, so flags are still initialized and an init path is still chosen.
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
                AdFlags.initialize(this);
                // Init goes to the background executor when the background switch and the
                // threaded-init flag are both true. Otherwise it goes to the secondary executor
                // when that switch and the same flag are true. In every other case it runs
                // synchronously on this thread.
                if (((Boolean) InitSwitches.background.get()).booleanValue() && ((Boolean) ClientConfig.instance.flagReader.read(AdFlags.threadedInitFlag)).booleanValue()) {
                    Logger.info("Initializing on bg thread");
                    AdExecutors.background.execute(new BackgroundInitTask(manager, this));
                } else if (((Boolean) InitSwitches.secondary.get()).booleanValue() && ((Boolean) ClientConfig.instance.flagReader.read(AdFlags.threadedInitFlag)).booleanValue()) {
                    AdExecutors.secondary.execute(new SecondaryInitTask(manager, this));
                } else {
                    Logger.info("Initializing on calling thread");
                    manager.initializeNow(this);
                }
            }
        }
        // allItems is replaced after ad setup whether or not setup ran, so it starts empty in each
        // process.
        allItems = new ArrayList<>();
    }
}
