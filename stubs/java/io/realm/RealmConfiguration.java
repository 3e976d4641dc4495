// Stand-in for Realm Java's io.realm.RealmConfiguration: names an in-memory Realm and its schema.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the file name and the set of schema classes that the stub Realm opens with. Unlike Realm
 * Java, the Builder here needs no earlier Realm.init call.
 */
public class RealmConfiguration {

    private final String name;
    /** Recorded only: an in-memory Realm never needs a migration. */
    private final long schemaVersion;
    /**
     * Stored here but never read, whereas Realm Java deletes and recreates the Realm when a
     * migration is needed.
     */
    private final boolean deleteRealmIfMigrationNeeded;
    /** null means every model class (Realm's default module). */
    private final Set<Class<?>> schema;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        Set<Class<?>> classes = new HashSet<>();
        for (Object module : builder.modules) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass().getName() + " is not a RealmModule.");
            }
            if (annotation.allClasses()) {
                classes = null;
                break;
            }
            for (Class<?> clazz : annotation.classes()) {
                classes.add(clazz);
            }
        }
        schema = classes;
    }

    String getRealmFileName() {
        return name;
    }

    boolean hasClass(Class<?> clazz) {
        return schema == null || schema.contains(clazz);
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            modules.add(Realm.getDefaultModule());
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            if (baseModule != null) {
                modules.add(baseModule);
            }
            if (additionalModules != null) {
                for (Object module : additionalModules) {
                    if (module != null) {
                        modules.add(module);
                    }
                }
            }
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
