/*
 * Stores, for each student id, the set of addresses already recorded for tracking. The data lives
 * in the private SharedPreferences file "Track_Preference". addValue writes to it, contains reads
 * from it, and clear empties it. The file is looked up again on each call, so the preferences
 * field is only a cache of the last lookup.
 */
package com.melmetra.bustracking.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class TrackPreferences
{
    private Context context;
    private SharedPreferences preferences;

    public TrackPreferences(Context context)
    {
        this.context = context;
    }

    /**
     * The key is the student id written as a string. If the address is already in the set, the
     * method returns without writing anything. Otherwise it adds the address and stores the set
     * again.
     */
    public void addValue(int studentId, String address)
    {
        preferences = context.getSharedPreferences("Track_Preference", Context.MODE_PRIVATE);
        Set<String> trackedStudents;
        SharedPreferences.Editor trackeInfo = preferences.edit();

        trackedStudents = preferences.getStringSet(String.valueOf(studentId), null);

        if (trackedStudents == null)
        {
            trackedStudents = new HashSet<>();
            trackedStudents.add(address);
        }
        else
        {
            // Adding the same address twice has no effect, because the early return skips the
            // write.
            if (trackedStudents.contains(address))
                return;

            trackedStudents.add(address);
            // The old entry is removed and applied before the updated set is put back under the
            // same key.
            trackeInfo.remove(String.valueOf(studentId));
            trackeInfo.apply();
        }

        trackeInfo.putStringSet(String.valueOf(studentId), trackedStudents);

        trackeInfo.apply();
    }

    /**
     * The id is a String here, so callers must pass String.valueOf of the int used with addValue
     * for the keys to match. A student with no stored set gives false.
     */
    public boolean contains(String studentId, String address)
    {
        Set<String> trackedStudent;

        preferences = context.getSharedPreferences("Track_Preference", Context.MODE_PRIVATE);

        trackedStudent = preferences.getStringSet(studentId, null);

        if (trackedStudent == null)
            return false;
        else
            return trackedStudent.contains(address);
    }

    /**
     * Removes every student's entry in "Track_Preference" and leaves other preference files alone.
     */
    public void clear()
    {
        preferences = context.getSharedPreferences("Track_Preference", Context.MODE_PRIVATE);

        SharedPreferences.Editor trackeInfo = preferences.edit();

        trackeInfo.clear();
        trackeInfo.apply();
    }
}
