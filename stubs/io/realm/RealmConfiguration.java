/*
 * Stands in for Realm Java's RealmConfiguration: which file a Realm keeps its objects in. The
 * default is "default.realm" in the directory Realm.init was given (the app's filesDir).
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        public Builder() {
            if (Realm.directory == null) throw new IllegalStateException("Call Realm.init(Context) first");
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.directory, "default.realm"));
        }
    }
}
