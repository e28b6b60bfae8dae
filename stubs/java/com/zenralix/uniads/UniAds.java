// Stand-in for the UniAds ad SDK class: loads no ad; keeps the environment, the started state and the last configuration.
package com.zenralix.uniads;

import android.content.Context;

import java.util.Arrays;

import ads.UniAdsEnv;

public final class UniAds {
    private static final UniAds INSTANCE = new UniAds();

    private UniAdsEnv env;
    private boolean started;
    private byte[] config;
    /** Number of different configurations applied so far; 0 while none was given. */
    private int version;

    private UniAds() {
    }

    public static void initialize(Context context, UniAdsEnv env) {
        synchronized (INSTANCE) {
            INSTANCE.env = env;
        }
    }

    public static UniAds getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void updateConfig(byte[] bytes) {
        if (bytes != null && !Arrays.equals(bytes, config)) {
            config = bytes.clone();
            version++;
        }
    }

    public synchronized int getVersion() {
        return version;
    }
}
