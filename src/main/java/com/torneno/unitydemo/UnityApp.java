package com.torneno.unitydemo;

import android.app.Application;
import android.content.Context;

import app.analytics.AnalyticsInitializer;
import game.sdk.core.storage.PreferenceCache;

import g.e.a.a;
import g.e.a.g.c.b.c_2;
import g.e.a.g.c.b.d_2;
import g.e.a.g.c.d.b_2;

import java.util.HashMap;

public class UnityApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is set up first so that later startup steps can log; every part left unset gets
        // a default.
        a.a_2 configBuilder = new a.a_2();
        // Log level 4 lets the level 6 error output in MainActivity through, since 6 < 4 is false.
        configBuilder.a = 4;
        if (configBuilder.b == null) {
            configBuilder.b = new g.e.a.e.b.a.a();
        }
        if (configBuilder.c == null) {
            configBuilder.c = new g.e.a.e.b.d.a();
        }
        if (configBuilder.d == null) {
            configBuilder.d = new g.e.a.e.b.c.a();
        }
        if (configBuilder.e == null) {
            configBuilder.e = new g.e.a.e.d.a();
        }
        if (configBuilder.f == null) {
            configBuilder.f = new g.e.a.e.c.a();
        }
        if (configBuilder.g == null) {
            configBuilder.g = new g.e.a.e.a.a();
        }
        if (configBuilder.h == null) {
            configBuilder.h = new HashMap<>(g.e.a.f.a.a.a());
        }
        a logConfig = new a(configBuilder);
        g.e.a.g.c.a.b_2 printerBuilder = new g.e.a.g.c.a.b_2(getExternalFilesDir("logs").getPath());
        printerBuilder.b = new b_2();
        g.e.a.g.c.b.b_2 backupStrategy = new d_2();
        // The strategy is wrapped unless it already has the needed type; its max backup index must
        // be between 0 and Integer.MAX_VALUE - 1.
        int maxBackupIndex = (printerBuilder.c = (g.e.a.g.c.b.a) (!(backupStrategy instanceof g.e.a.g.c.b.a)
                ? new g.e.a.f.c.a.a.a(backupStrategy) : backupStrategy)).c();
        if (maxBackupIndex < 0) {
            throw new IllegalArgumentException("Max backup index should not be less than 0");
        }
        if (maxBackupIndex == Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Max backup index too big: " + maxBackupIndex);
        }
        // 604800000 ms is 7 days (7 × 86,400,000).
        printerBuilder.d = new g.e.a.g.c.c.b_2(604800000L);
        if (printerBuilder.b == null) {
            printerBuilder.b = new g.e.a.g.c.d.a("log");
        }
        if (printerBuilder.c == null) {
            printerBuilder.c = new g.e.a.f.c.a.a.a(new c_2(1048576L));
        }
        if (printerBuilder.e == null) {
            printerBuilder.e = new g.e.a.d.a();
        }
        g.e.a.g.a[] printers = {new g.e.a.g.c.a(printerBuilder)};
        // A second initialization only logs a warning; the global config and printers below are
        // still replaced.
        if (g.e.a.c_2.d) {
            g.e.a.f.a.a.d("XLog is already initialized, do not initialize again");
        }
        g.e.a.c_2.d = true;
        g.e.a.c_2.b = logConfig;
        g.e.a.g.b_2 printerSet = (g.e.a.g.b_2) (g.e.a.c_2.c = new g.e.a.g.b_2(printers));
        g.e.a.c_2.a = new g.e.a.b_2(logConfig, printerSet);
        Context applicationContext = getApplicationContext();
        // Reading the field makes sure the cache class is initialized
        int cacheMode = PreferenceCache.mode;
        // Mode 0 is private; opens the "preference_cache" file before analytics start.
        applicationContext.getSharedPreferences("preference_cache", 0);
        // Runs last, after logging and the preference cache are ready.
        AnalyticsInitializer.initAnalytics(this);
    }
}
