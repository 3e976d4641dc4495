/*
 * Holds six int identifiers as public constants: two are compile-time constants set inline, and
 * four blank finals are assigned once by the static initializer when the class is initialized.
 */
package app.resources;

public final class LayoutMenuIds {
    public static final int activity_launching_drawer = 2131558400;
    public static final int launching = 2131558402;
    public static final int main;
    public static final int menu_bus_parents;
    public static final int menu_bus_tracker_admin;
    public static final int menu_driver;

    static {
        main = 2131558403;
        menu_bus_parents = 2131558404;
        menu_bus_tracker_admin = 2131558405;
        menu_driver = 2131558406;
    }
}
