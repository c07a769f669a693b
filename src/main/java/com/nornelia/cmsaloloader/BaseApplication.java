package com.nornelia.cmsaloloader;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.a_2;

public class BaseApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        Object realmState = Realm.x;
        // Realm.init must complete before the default configuration below is built and set.
        synchronized (Realm.class) {
            Realm.init(this);
        }

        var builder = a_2.t;
        var config = new RealmConfiguration.Builder(builder);
        config.b = "CMSAloloader.realm";
        config.k = true;
        config.c = 1L;
        config.d = true;
        Realm.setDefaultConfiguration(config.build());
    }
}
