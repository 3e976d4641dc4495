/*
 * Single-method view contract that receives one message string through onMessage.
 */
package app.registration;

public interface MessageView
{
    void onMessage(String message);
}
