/*
 * Checks which drawer items each login sees. Each role must see one of its own items, must not see
 * an item of another role, and must always be able to log out. A second test turns off one feature
 * in the server's store before logging in and checks that only that feature's item disappears.
 */
package viewImpl.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.time.LocalDate;

import model.ServerTest;
import model.value.FacultyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest extends ServerTest {

    /**
     * Logs in and returns the drawer's menu, whose item visibility is set from the login's role
     * and features.
     */
    private Menu drawerAfterLogin(String username, String password) throws Exception {
        return ((NavigationView) homeAfterLogin(username, password).findViewById(R.id.nvMain)).getMenu();
    }

    /**
     * A missing item counts as hidden, so roles whose menu lacks an item entirely are handled the
     * same as hidden ones.
     */
    private static boolean shown(Menu menu, int id) {
        MenuItem item = menu.findItem(id);
        return item != null && item.isVisible();
    }

    @Test
    public void eachUserTypeGetsItsOwnDrawerMenu() throws Exception {
        // Each row holds a user name, a password, an item that role must see and an item belonging
        // to another role that it must not see.
        Object[][] roles = {
                {"admin", "admin123", R.id.nav_mi_configure, R.id.nav_my_info},
                {"teacher1", "teach123", R.id.nav_mi_mark_entry, R.id.nav_mi_configure},
                {"parent1", "parent123", R.id.nav_my_info, R.id.nav_mi_mark_entry},
                {"society", "society123", R.id.nav_mi_send_notification, R.id.nav_mi_attendance},
                {"driver", "driver123", R.id.nav_mi_bus_track, R.id.nav_mi_send_notification},
                {"conductor", "conductor123", R.id.nav_mi_bus_track, R.id.nav_mi_notice},
        };
        for (Object[] role : roles) {
            Menu menu = drawerAfterLogin((String) role[0], (String) role[1]);
            assertTrue(role[0] + " sees its own item", shown(menu, (Integer) role[2]));
            assertFalse(role[0] + " lacks another role's item", shown(menu, (Integer) role[3]));
            assertTrue(role[0] + " can log out", shown(menu, R.id.nav_mi_log_out));
        }
    }

    @Test
    public void aFeatureTheLoginLacksHidesItsItem() throws Exception {
        Store store = server.store();
        synchronized (store) {
            // Only the feature with id 16 is switched off, so any other item that disappears
            // points to the wrong feature being tied to it.
            for (Store.Feature feature : store.data().features) {
                if (feature.id == 16) { // MESSAGING
                    feature.visibility = false;
                }
            }
        }
        Menu menu = drawerAfterLogin("teacher1", "teach123");
        assertFalse(shown(menu, R.id.nav_message));
        // The notice item staying visible shows that turning off one feature hides only its own
        // item.
        assertTrue(shown(menu, R.id.nav_mi_notice));
    }
}
