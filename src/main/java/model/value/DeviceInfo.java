/*
 * Wraps an Android Context to answer two device questions: the name of the first Google account,
 * and whether a connected network exists.
 */
package model.value;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    Context context;
    TelephonyManager telephonyManager;

    public DeviceInfo(Context context) {
        this.telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        this.context = context;
    }

    public String getAccountName() {
        String possibleEmail = "NA";
        try {
            // Only accounts of type "com.google" are queried, and only the first is used; when
            // there are none, "NA" is returned.
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if (accounts.length > 0) {
                possibleEmail = accounts[0].name;
            }
        } catch (SecurityException ex){
            // Without the accounts permission the default is returned
        }
        return possibleEmail;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no default network is active, so the null check
        // must come first; otherwise the network must also report itself connected.
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }
}
