/*
 * Single-method view contract that asks its implementer to refresh itself.
 */
package app.registration;

public interface RefreshView
{
    void refresh();
}
