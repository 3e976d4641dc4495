/*
 * A single-method hook that receives an admin id; RemoteIndexSource implements it to load routes.
 */
package app.api;

public interface IndexCallback {

    void onIndex(int adminId);
}
