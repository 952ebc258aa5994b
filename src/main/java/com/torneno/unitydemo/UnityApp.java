package com.torneno.unitydemo;

import android.app.Application;
import android.content.Context;

import app.analytics.AnalyticsInitializer;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.flattener.DefaultFlattener;
import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter;
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter;
import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter;
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter;
import com.elvishew.xlog.internal.DefaultsFactory;
import com.elvishew.xlog.internal.Platform;
import com.elvishew.xlog.internal.printer.file.backup.BackupStrategyWrapper;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.PrinterSet;
import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import g.e.a.a;

import java.util.HashMap;

/**
 * Configures process-wide logging before any activity starts, then starts analytics. Every unset
 * formatter on the log config builder gets a library default. A file printer is built that writes
 * date-named files under the app's external logs directory, keeps no backups and cleans files
 * older than seven days. The config, the printer set and a logger built from them are then stored
 * in static fields of c_2. The level set here decides whether MainActivity's ad-loading error is
 * written.
 */
public class UnityApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        a.a_2 configBuilder = new a.a_2();
        // The INFO level lets the error output in MainActivity through.
        configBuilder.a = LogLevel.INFO;
        // Each null formatter slot gets its library default, so the config built below has every
        // formatter set.
        if (configBuilder.b == null) {
            configBuilder.b = new DefaultJsonFormatter();
        }
        if (configBuilder.c == null) {
            configBuilder.c = new DefaultXmlFormatter();
        }
        if (configBuilder.d == null) {
            configBuilder.d = new DefaultThrowableFormatter();
        }
        if (configBuilder.e == null) {
            configBuilder.e = new DefaultThreadFormatter();
        }
        if (configBuilder.f == null) {
            configBuilder.f = new DefaultStackTraceFormatter();
        }
        if (configBuilder.g == null) {
            configBuilder.g = new DefaultBorderFormatter();
        }
        if (configBuilder.h == null) {
            // The built-in object formatters are copied into a new HashMap rather than shared.
            configBuilder.h = new HashMap<>(DefaultsFactory.builtinObjectFormatters());
        }
        // Built once every builder field is set; the builder is not used afterwards.
        a logConfig = new a(configBuilder);
        g.e.a.g.c.a.b_2 printerBuilder = new g.e.a.g.c.a.b_2(getExternalFilesDir("logs").getPath());
        // With date-based names set here, the ChangelessFileNameGenerator fallback below never
        // runs.
        printerBuilder.b = new DateFileNameGenerator();
        BackupStrategy backupStrategy = new NeverBackupStrategy();
        // A strategy that is not already a BackupStrategy2 is wrapped before being stored, and the
        // max backup index is read from the stored result.
        int maxBackupIndex = (printerBuilder.c = (BackupStrategy2) (!(backupStrategy instanceof BackupStrategy2)
                ? new BackupStrategyWrapper(backupStrategy) : backupStrategy)).getMaxBackupIndex();
        // The index must lie from 0 to Integer.MAX_VALUE minus one; either violation throws and
        // stops application start.
        if (maxBackupIndex < 0) {
            throw new IllegalArgumentException("Max backup index should not be less than 0");
        }
        if (maxBackupIndex == Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Max backup index too big: " + maxBackupIndex);
        }
        // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days, so files not modified for a
        // week are cleaned up.
        printerBuilder.d = new FileLastModifiedCleanStrategy(604800000L);
        // The name and backup fallbacks do not apply here because both were set above; only the
        // flattener default can fill an empty slot.
        if (printerBuilder.b == null) {
            printerBuilder.b = new ChangelessFileNameGenerator("log");
        }
        if (printerBuilder.c == null) {
            printerBuilder.c = new BackupStrategyWrapper(new FileSizeBackupStrategy(1048576L));
        }
        if (printerBuilder.e == null) {
            printerBuilder.e = new DefaultFlattener();
        }
        // The printer set holds just this one file printer.
        Printer[] printers = {new g.e.a.g.c.a(printerBuilder)};
        // A repeated initialization only warns, then overwrites the earlier config and printers.
        if (g.e.a.c_2.d) {
            Platform.get().warn("XLog is already initialized, do not initialize again");
        }
        g.e.a.c_2.d = true;
        g.e.a.c_2.b = logConfig;
        Printer printerSet = g.e.a.c_2.c = new PrinterSet(printers);
        g.e.a.c_2.a = new g.e.a.b_2(logConfig, printerSet);
        // Opens the private "preference_cache" file before analytics start.
        getApplicationContext().getSharedPreferences("preference_cache", Context.MODE_PRIVATE);
        // Runs only after the logger fields and the preference file have been set up.
        AnalyticsInitializer.initAnalytics(this);
    }
}
