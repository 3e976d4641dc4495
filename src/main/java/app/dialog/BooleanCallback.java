/*
 * Single-method callback carrying one boolean; the listeners below treat true as confirmation.
 */
package app.dialog;

public interface BooleanCallback
{
    void onToggle(boolean isChecked);
}
