/*
 * Stores one first-launch flag in the private tutorial_pref SharedPreferences file and reads it
 * back with a default of true.
 */
package tutorial;

import android.content.Context;
import android.content.SharedPreferences;

public class TutorialPrefs {
    int launchCount = 0;

    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public TutorialPrefs(Context context){
        this.context = context;
        prefs = this.context.getSharedPreferences("tutorial_pref", Context.MODE_PRIVATE);
        // One Editor is made here and reused by each later write.
        editor = prefs.edit();
    }

    public boolean isFirstTimeLaunch(){
        // Returns true until setFirstTimeLaunch has stored a value.
        return  prefs.getBoolean("IsFirstTimeLaunch",true);
    }

    public void setFirstTimeLaunch(boolean isLaunch){
        editor.putBoolean("IsFirstTimeLaunch",isLaunch);
        // commit writes synchronously before it returns.
        editor.commit();
    }
}
