/*
 * Base class for preference-backed stores whose stored layout changes over time. Subclasses call
 * addMigration in order and then migrate(). The saved integer is the number of migrations already
 * applied, so it is also the index of the first migration still to run. When no value is saved,
 * onInitialize runs instead of any migration, and the full count is saved.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.cyvano.log.AppLogger;

/**
 * Stores the number of applied migrations under {@code storageId} and runs the pending ones.
 */
public abstract class StoreMigration {
    private final String storageId;
    /**
     * Returned by getInt when the key is absent, which marks a store with no saved version.
     */
    private final int NO_VERSION = -1;
    private final SharedPreferences sharedPreferences;

    public StoreMigration(String storageId, SharedPreferences sharedPreferences) {
        this.storageId = storageId;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * List position is the version number, so the order of additions must stay stable across
     * releases.
     */
    private final List<MigrationVersion> versions = new ArrayList<>();

    private final void runMigrations(int startIndex) {
        // The last index is size minus one, so an empty list gives -1 and the loop is skipped.
        int lastIndex = CollectionsKt.getLastIndex(this.versions);
        // Example: with three migrations and a saved value of 1, indices 1 and 2 run in order, and
        // 3 is then saved.
        if (startIndex <= lastIndex) {
            while(true) {
                this.versions.get(startIndex).run();
                AppLogger logger = AppLogger.INSTANCE;
                String simpleName = this.versions.get(startIndex).getClass().getSimpleName();
                logger.log("StoreMigration: %s completed", simpleName);
                if (startIndex == lastIndex) {
                    break;
                }

                ++startIndex;
            }
        }

        // The version is saved only after every migration returns. If one throws, nothing is
        // recorded, and all pending migrations run again on the next migrate().
        this.saveVersion();
    }

    private void saveVersion() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saves the count rather than the last index, so the next migrate() sees nothing pending.
        editor.putInt(this.storageId, versions.size());
        editor.apply();
    }

    public final void addMigration(StoreMigration.MigrationVersion migration) {
        this.versions.add(migration);
    }

    public abstract void onInitialize();

    public final void migrate() {
        // A fresh store has no key and reads NO_VERSION.
        int storageVersion = this.sharedPreferences.getInt(this.storageId, this.NO_VERSION);
        if (storageVersion == this.NO_VERSION) {
            // On first use the migrations are skipped. The subclass is expected to produce the
            // latest layout itself, and the full count is saved.
            this.onInitialize();
            this.saveVersion();
        } else if (storageVersion < this.versions.size()) {
            this.runMigrations(storageVersion);
        }

    }

    public interface MigrationVersion {
        void run();
    }
}
