// Stand-in for the accessor interface that Realm's bytecode step gives SessionRecord (one get/set pair per column).
package io.realm;

public interface app_repository_record_SessionRecordRealmProxyInterface {
    void realmSet$status(int v);

    int realmGet$status();

    void realmSet$name(String str);

    String realmGet$name();

    void realmSet$routeId(int v);

    int realmGet$routeId();

    void realmSet$sessionId(int v);

    int realmGet$sessionId();

    void realmSet$count(int v);

    int realmGet$count();

    void realmSet$startDate(String str);

    String realmGet$startDate();

    void realmSet$endDate(String str);

    String realmGet$endDate();

    void realmSet$createdAt(String str);

    String realmGet$createdAt();

    void realmSet$updatedAt(String str);

    String realmGet$updatedAt();

    void realmSet$location(String str);

    String realmGet$location();

    void realmSet$notes(String str);

    String realmGet$notes();

    void realmSet$priority(short v);

    short realmGet$priority();

    void realmSet$sessionTitle(String str);

    String realmGet$sessionTitle();

    void realmSet$description(String str);

    String realmGet$description();

    void realmSet$remark(String str);

    String realmGet$remark();

    void realmSet$code(String str);

    String realmGet$code();

    void realmSet$label(String str);

    String realmGet$label();
}
