// Stand-in for Realm Java's RealmConfiguration (see Realm.java): the store's file in the app's files
// directory; an in-memory store has no schema to migrate and lets any thread write, so the other
// settings change nothing.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final File file;

    private RealmConfiguration(Builder builder) {
        file = new File(builder.directory, builder.fileName);
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        /**
         * A null or empty name is kept here, while Realm's builder throws IllegalArgumentException
         * for one.
         */
        public Builder name(String filename) {
            fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
