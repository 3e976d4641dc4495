/*
 * Wraps Android's Geocoder for lookups in both directions. getAddressFromLocation finds an address
 * for coordinates on a new thread and sends the result to the caller's Handler in a Message.
 * getLocationFromName runs on the calling thread and returns the first match for a place name
 * directly.
 */
package com.melmetra.cloud_atcovation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodingHelper
{
    /**
     * Returns at once. The result arrives later as a Message with what set to 2 and a Bundle under
     * "ADDRESS", which holds null when no address was found or the lookup failed.
     */
    public void  getAddressFromLocation(final double latitude, final double longitude, final Context context, final Handler  handler) {
        Thread  thread = new Thread() {
            @Override
            public void  run() {
                Geocoder  geocoder = new Geocoder(context, Locale.getDefault());
                Address  address = null;

                try{
                    // Asks for at most one result. A null or empty list leaves the address null.
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if  (addressList != null && addressList.size() > 0) {
                        address = addressList.get(0);
                    }
                }catch (IOException  exception) {
                    Log.e("GeocodingLocation", "Unable to connect to geocoder");
                }
                finally {
                    // Built in finally, so the handler gets a message even after an IOException.
                    // Other exceptions still end the thread before this block runs.
                    Message message = Message.obtain();
                    message.setTarget(handler);

                    // Both branches build the same message. Only the address value they put in it
                    // differs.
                    if  (address != null) {
                        message.what = 2;
                        Bundle  bundle = new Bundle();
                        bundle.putParcelable("ADDRESS",address);
                        message.setData(bundle);
                    }else{
                        message.what = 2;
                        Bundle  bundle = new Bundle();
                        bundle.putParcelable("ADDRESS",address);
                        message.setData(bundle);
                    }
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }

    /**
     * Blocks the calling thread during the lookup. It returns null when there are no matches or
     * when an IOException occurs.
     */
    public Address getLocationFromName(String locationName, Context context)
    {
        Geocoder geocoder = new Geocoder(context);

        try
        {
            // Asks for up to five matches but uses only the first.
            List<Address> addresses = geocoder.getFromLocationName(locationName, 5);

            if(addresses==null || addresses.isEmpty())
            {
                return null;
            }
            Address location = addresses.get(0);
            double lat = location.getLatitude();
            double lng = location.getLongitude();

            return location;

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
