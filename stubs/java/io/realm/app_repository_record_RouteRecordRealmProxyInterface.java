// Stand-in for the accessor interface that Realm's bytecode step gives RouteRecord (one get/set pair per column).
package io.realm;

public interface app_repository_record_RouteRecordRealmProxyInterface {
    void realmSet$status(int v);

    int realmGet$status();

    void realmSet$label(String str);

    String realmGet$label();

    void realmSet$direction(int intValue);

    int realmGet$direction();

    void realmSet$sequence(int v);

    int realmGet$sequence();

    void realmSet$tripIndex(int v);

    int realmGet$tripIndex();
}
