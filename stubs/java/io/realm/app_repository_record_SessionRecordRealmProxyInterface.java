// Stand-in for the accessor interface that Realm's bytecode step gives SessionRecord (one get/set pair per column).
package io.realm;

public interface app_repository_record_SessionRecordRealmProxyInterface {
    void b(int v);

    int a();

    void b0(String str);

    String f0();

    void J(int v);

    int S();

    void B(int v);

    int n1();

    void s0(int v);

    int U0();

    void Q0(String str);

    String w();

    void b1(String str);

    String F0();

    void d0(String str);

    String y0();

    void A0(String str);

    String i1();

    void n0(String str);

    String G();

    void e1(String str);

    String T();

    void v0(short v);

    short m0();

    void E(String str);

    String c0();

    void h0(String str);

    String X0();

    void x(String str);

    String Z();

    void F(String str);

    String I0();

    void w0(String str);

    String M();
}
