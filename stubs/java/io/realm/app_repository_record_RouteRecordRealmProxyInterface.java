// Stand-in for the accessor interface that Realm's bytecode step gives RouteRecord (one get/set pair per column).
package io.realm;

public interface app_repository_record_RouteRecordRealmProxyInterface {
    void e0(int v);

    int f1();

    void I(String str);

    String a0();

    void J0(int intValue);

    int j1();

    void c1(int v);

    int N();

    void U(int v);

    int d1();
}
