/*
 * Provides shared helpers for the bus-tracking screens. It builds the common request parameters
 * from the stored login and session, turns a bitmap into Base64 text, and merges a route's stops
 * and path points into one ordered list. It also checks for and reports a missing network
 * connection. Each method works on its own and keeps no state between calls.
 */
package com.melmetra.bustracking.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.widget.Toast;

import com.melmetra.queenmary.R;
import app.model.PickUpInfo;
import app.model.RouteDetails;
import app.model.RoutePoint;
import app.model.RouteStop;
import app.repository.RouteRepository;
import app.repository.SessionRepository;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppHelper
{
    /**
     * Takes the token, tracker user id and institute id from the LoginSession that
     * RouteRepository.loadRoute() returns, and the user type from SessionRepository. Both
     * repositories must already hold data, because their results are used without a null check.
     */
    public Map<String,String> getRequestParams()
    {
        String ua_type;
        Map<String, String> params = new HashMap<String, String>();
        app.model.LoginSession loginSession = new RouteRepository().loadRoute();
        int user_type = new SessionRepository().loadSession().getUaType();

        // Turns the stored user type into the uaType value sent to the server. For example, type 5
        // gives "101". Type 3 and any type not listed (such as 2) both give "103".
        switch (user_type)
        {
            case 1:
                ua_type = "100";
                break;
            case 3:
                ua_type = "103";
                break;
            case 5:
                ua_type = "101";
                break;
            case 6:
                ua_type = "102";
                break;
            default:
                ua_type = "103";
        }

        // "id" and "appUserId" carry the same tracker user id.
        params.put("id", String.valueOf(loginSession.getTrackerUserId()));
        params.put("uaType", ua_type);
        params.put("token", loginSession.getToken());
        params.put("appUserId", String.valueOf(loginSession.getTrackerUserId()));
        params.put("insId", String.valueOf(loginSession.getTrackerInsId()));

        return params;
    }


    /**
     * Returns null for a null bitmap, so callers can pass the result on without checking first.
     */
    public String encodeBitmap(Bitmap bitmap)
    {
        String profileImage;

        if (bitmap != null)
        {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
            byte[] bytes = byteStream.toByteArray();

            // Base64.DEFAULT breaks the text into lines, so the result contains newline
            // characters.
            profileImage = Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        else
        {
            profileImage = null;
        }

        return profileImage;
    }

    /**
     * Returns stops and path points as PickUpInfo items in one list ordered by sequence number.
     * Stops keep their names and ids. Path points get an empty name and id 0, which tells them
     * apart from stops.
     */
    public LinkedList<PickUpInfo> buildRouteItems(RouteDetails routeDetails)
    {
        LinkedList<PickUpInfo> linkedList = new LinkedList<>();

        List<RouteStop> stops = routeDetails.getStopList();
        List<RoutePoint> paths = routeDetails.getPathList();

        for (RouteStop stop : stops)
        {
            PickUpInfo std = new PickUpInfo();
            std.setPickUpName(stop.getStopName());
            std.setLatitude(stop.getLatitude());
            std.setLongitude(stop.getLongitude());
            std.setSequenceNo(stop.getOrderOfStop());
            std.setPickUpId(stop.getStopId());

            linkedList.add(std);
        }

        // Path points are appended after all stops, and the order of appending matters when the
        // sort below meets equal sequence numbers.
        for (RoutePoint point : paths)
        {
            PickUpInfo std = new PickUpInfo();
            std.setPickUpName("");
            std.setLatitude(point.getLatitude());
            std.setLongitude(point.getLongitude());
            std.setSequenceNo(point.getOrderOfPath());
            std.setPickUpId(0);   //0 stands for intermediary between route stops

            linkedList.add(std);
        }

        // Collections.sort is stable, so items with equal sequence numbers stay in insertion
        // order. For example, a stop with order 2 and a path point with order 2 come out with the
        // stop first.
        Collections.sort(linkedList, new Comparator<PickUpInfo>()
        {
            @Override
            public int compare(PickUpInfo pickUpInfo1, PickUpInfo pickUpInfo2)
            {
                Integer order1 = pickUpInfo1.getSequenceNo();
                Integer order2 = pickUpInfo2.getSequenceNo();

                return order1.compareTo(order2);
            }
        });

        return linkedList;
    }

    public void showInternetError(Context context)
    {
        Toast.makeText(context, context.getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when there is an active network and it reports itself connected. A device
     * with no active network gives false.
     */
    public boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }
}
