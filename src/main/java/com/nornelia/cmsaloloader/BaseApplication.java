/*
 * Initializes Realm once per process and sets its default configuration: a named file, writes
 * allowed on the UI thread, and schema version 1.
 */
package com.nornelia.cmsaloloader;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class BaseApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        synchronized (Realm.class) {
            Realm.init(this);
        }

        var config = new RealmConfiguration.Builder();
        config.name("CMSAloloader.realm");
        config.allowWritesOnUiThread(true);
        config.schemaVersion(1L);
        // When the stored schema does not match and no migration is given, the database file is
        // deleted and its data is lost.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
    }
}
