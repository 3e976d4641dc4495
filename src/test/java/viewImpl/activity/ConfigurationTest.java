/*
 * Robolectric tests that drive the admin's set-up screen, ConfigurationActivity, through its tab
 * pages by tapping real views, then check both what the screen shows and what the in-memory Store
 * behind the inherited server field now holds. Each test reaches the set-up through
 * openConfiguration or open, which record the starting intent in configIntent so the screen can be
 * opened again or rebuilt under a controller. layout and tab must follow every action that posts
 * work, because lists, spinner selections and pages only appear after a measure pass and an idle
 * main looper. The view-tree searches (box, shows, click, inDialog, viewOf) find widgets by their
 * shown text or fragment type. The Store readers take the store's lock, the same lock tests hold
 * when they edit its data before opening the screen.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

import java.util.List;

import model.CommonUtils;
import model.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import viewImpl.adapter.TabPagerAdapter;
import viewImpl.dialogFragment.FacultyRegisterDialogFragment;
import viewImpl.dialogFragment.MediumDialogFragment;
import viewImpl.fragment.AdminDashboardFragment;
import viewImpl.fragment.AlertConfigureFragment;
import viewImpl.fragment.FacultyConfigurationFragment;
import viewImpl.fragment.InfoScreenFragment;
import viewImpl.fragment.SubjectTeacherAllotmentFragment;

/** The admin's school set-up (ConfigurationActivity and its tabs) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest extends ServerTest {

    /**
     * Set by open and read by the reload in the divisions test and by turnable; JUnit makes a new
     * instance per test, so it only holds an intent after open has run in the same test.
     */
    private Intent configIntent;

    /** Opens the set-up from the drawer's Configure, as the admin. */
    private ConfigurationActivity openConfiguration() throws Exception {
        // homeAfterLogin supplies the home screen for the admin account; performing the drawer's
        // Configure item should start the set-up, whose intent the next line takes from the
        // shadow's queue of started activities.
        HomeActivity home = homeAfterLogin("admin", "admin123");
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(R.id.nav_mi_configure, 0);
        // getNextStartedActivity returns the intent HomeActivity launched; open then checks that
        // it targets ConfigurationActivity.
        return open(Shadows.shadowOf(home).getNextStartedActivity());
    }

    /**
     * Builds the set-up from the given intent, waits until its pager exists, and lays it out so
     * its first pages have views.
     */
    private ConfigurationActivity open(Intent intent) throws Exception {
        // If the previous step started nothing, intent is null and this line throws a
        // NullPointerException instead of failing the assertion.
        assertEquals(ConfigurationActivity.class.getName(), intent.getComponent().getClassName());
        // Kept before building so turnable and the reload in the divisions test can start another
        // set-up with exactly the same extras.
        configIntent = intent;
        // setup() takes the activity through create, start, resume and becoming visible in one
        // call.
        ConfigurationActivity config = Robolectric.buildActivity(ConfigurationActivity.class, intent).setup().get();
        // viewPager is still null right after setup, so the wait is needed; without it tab() would
        // throw on config.viewPager.
        await(() -> config.viewPager != null);
        layout(config);
        return config;
    }

    /** Lays the screen out at phone size and lets what that posts run (spinner selections, new pages). */
    private static void layout(ConfigurationActivity config) {
        // Two passes because the first pass and idle can post spinner selections and create new
        // pages, and those views only get sized and laid out in the second pass.
        for (int i = 0; i < 2; i++) {
            View root = config.getWindow().getDecorView();
            // EXACTLY specs force a 1080 by 1920 window whatever the content wants, so
            // RecyclerViews and ListViews bind enough rows for box and getChildAt to find them.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // Runs everything the layout posted to the main looper, such as adapter notifications
            // and selection callbacks, before the next pass or the caller continues.
            ShadowLooper.idleMainLooper();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(ConfigurationActivity config, int index) {
        // false switches the page at once with no scroll animation, so the following layout sees
        // the chosen page in place.
        config.viewPager.setCurrentItem(index, false);
        layout(config);
        // The cast to T is unchecked; a caller that assigns the result to the wrong fragment type
        // fails with a ClassCastException there, not here.
        return (T) ((TabPagerAdapter) config.viewPager.getAdapter()).getItem(index);
    }

    /**
     * Depth-first search for the first CompoundButton whose whole label equals text, checked in
     * child order; it returns null when none matches, so "Class 1- A" never matches a label such
     * as "Class 1- AB".
     */
    private static CompoundButton box(View root, String text) {
        if (root instanceof CompoundButton && text.equals(((CompoundButton) root).getText().toString())) {
            return (CompoundButton) root;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            CompoundButton found = box(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the latest showing dialog that has it. */
    private static <T extends View> T inDialog(int id) {
        // The shadow keeps every dialog shown during the test, including dismissed ones, in the
        // order they appeared.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walking from the end makes the newest dialog win; the isShowing check skips dismissed
        // dialogs that still carry a view with the id.
        for (int i = shown.size() - 1; i >= 0; i--) {
            T view = shown.get(i).findViewById(id);
            if (view != null && shown.get(i).isShowing()) {
                return view;
            }
        }
        return null;
    }

    /** The message of the latest alert (CommonUtils.showAlertDialog). */
    private static String alert() {
        // R.id.error_message is the message view of the alert layout; null means no showing dialog
        // has one, so callers can await alert() changing from null or from an older message.
        TextView message = inDialog(R.id.error_message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Taps the positive button of the newest showing confirmation; if no dialog has
     * R.id.tv_positive, inDialog returns null and the click throws.
     */
    private static void confirm() {
        // Idling first lets the click that requested the confirmation actually show its dialog
        // before it is searched for.
        ShadowLooper.idleMainLooper();
        inDialog(R.id.tv_positive).performClick();
    }

    /**
     * Compares items through String.valueOf, so the spinner's item objects only need a matching
     * toString; a null item compares as "null".
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                // The loop does not stop at a match, so with duplicate items the last matching
                // position ends up selected.
                spinner.setSelection(i);
            }
        }
        // Fails when no item equals text, since the selection then stays where it was.
        assertEquals(item, String.valueOf(spinner.getSelectedItem()));
    }

    /**
     * True when this view or any descendant is a TextView, CompoundButtons included, whose text
     * equals text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of a list or grid that shows the text. */
    private static void click(AdapterView<?> list, String item) {
        // getView with a null convertView builds a fresh row for each position, so rows that are
        // off-screen or not yet laid out are still checked.
        for (int i = 0; i < list.getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), item)) {
                // performItemClick with a null view still calls the list's item-click listener
                // with position i and id 0; only the first matching row is tapped.
                list.performItemClick(null, i, 0);
                return;
            }
        }
        // Thrown so a missing row fails the test at this point instead of later with a null view.
        throw new AssertionError("no " + item);
    }

    /**
     * Returns the first division of that class with that name, or null; tests await a non-null
     * result to learn that the server has saved it.
     */
    private Store.Division division(int classId, String name) {
        // Holding the store's lock while iterating keeps the read consistent with tests that
        // change the data under the same lock.
        synchronized (server.store()) {
            for (Store.Division d : server.store().data().divisions) {
                if (d.classId == classId && d.divName.equals(name)) {
                    return d;
                }
            }
            return null;
        }
    }

    /**
     * Same lookup for subjects: first match by class and name, null while none exists.
     */
    private Store.Subject subject(int classId, String name) {
        synchronized (server.store()) {
            for (Store.Subject s : server.store().data().subjects) {
                if (s.classId == classId && s.subName.equals(name)) {
                    return s;
                }
            }
            return null;
        }
    }

    @Test
    public void mediaAreListedAndOneIsAddedByName() throws Exception {
        ConfigurationActivity config = openConfiguration();
        View media = tab(config, 0).getView();
        android.widget.ListView list = media.findViewById(R.id.lv_medium_list);
        await(() -> list.getAdapter() != null);
        // The store starts with two media, so the list shows two rows before anything is added.
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) media.findViewById(R.id.edt_medium_name)).setText("Hindi");
        media.findViewById(R.id.btn_submit_medium).performClick();
        // The wait ends when the list reloads with the new row; only then is the store read.
        await(() -> list.getAdapter().getCount() == 3);
        // The new medium is appended, so it sits after the two existing ones at index 2.
        assertEquals("Hindi", server.store().data().mediums.get(2).mediumName);
        assertEquals("Medium added successfully", alert());
    }

    @Test
    public void divisionsAreListedByClassTickedAddedAndShownOnTheNextLoad() throws Exception {
        ConfigurationActivity config = openConfiguration();
        View divisions = tab(config, 1).getView();
        RecyclerView cards = divisions.findViewById(R.id.rv_section_master);
        // The RecyclerView shows one card per class; with two classes there are two cards.
        assertEquals("a card a class", 2, cards.getAdapter().getItemCount());
        CompoundButton configured = box(cards, "Class 1- A");
        // An already configured division is shown ticked and disabled, so it cannot be unticked
        // here.
        assertTrue(configured.isChecked());
        assertFalse(configured.isEnabled());
        CompoundButton offered = box(cards, "Class 2- B");
        assertFalse(offered.isChecked());

        // ticking a division asks for its medium, then the submit saves it
        offered.setChecked(true);
        ShadowLooper.idleMainLooper();
        MediumDialogFragment mediums = (MediumDialogFragment) config.getSupportFragmentManager().findFragmentByTag("newUniqueCode");
        // The chosen medium is stored on the division; the assertion below shows Marathi's id is 2
        // in this store.
        click(mediums.getView().findViewById(R.id.lv_medium), "Marathi");
        divisions.findViewById(R.id.btn_submit_section).performClick();
        // Submitting asks for confirmation first; the save only starts after the positive button
        // is tapped.
        confirm();
        await(() -> "Division configured successfully".equals(alert()));
        assertEquals(2, division(2, "B").mediumId);
        assertEquals("Division configured successfully", alert());

        // a class whose divisions are all configured takes a new one; a name it has is refused
        layout(config);
        // Class 1's divisions are all configured, so adding is allowed and a dialog with class and
        // division spinners opens.
        divisions.findViewById(R.id.fab_add_section).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        select(add.findViewById(R.id.spi_class_name), "Class 1");
        select(add.findViewById(R.id.spi_div_name), "A");
        // Choosing A for Class 1 repeats an existing division, so the dialog keeps itself open and
        // shows the error text instead of saving.
        add.findViewById(R.id.btn_go).performClick();
        assertEquals(config.getString(R.string.error_division_already_exist),
                ((TextView) add.findViewById(R.id.tv_error)).getText().toString());
        select(add.findViewById(R.id.spi_div_name), "C");
        // With C the dialog asks for confirmation in an AlertDialog, whose positive button
        // performs the save.
        add.findViewById(R.id.btn_go).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> division(1, "C") != null);

        // A second set-up built from the same intent loads everything from the store again, so the
        // checks below read what was saved, not what the first screen still shows.
        View reloaded = tab(open(configIntent), 1).getView();
        RecyclerView next = reloaded.findViewById(R.id.rv_section_master);
        assertTrue(box(next, "Class 1- C").isChecked());
        // 2-B, configured earlier in this test, now loads disabled like every other configured
        // division.
        assertFalse(box(next, "Class 2- B").isEnabled());
    }

    @Test
    public void subjectsOfAClassAreTickedAndANewOneIsAdded() throws Exception {
        ConfigurationActivity config = openConfiguration();
        View subjects = tab(config, 2).getView();
        // Choosing the class makes the page fetch that class's subjects; the layout that follows
        // lets the list bind them.
        select(subjects.findViewById(R.id.spi_class), "Class 2");
        layout(config);
        RecyclerView list = subjects.findViewById(R.id.rv_subject_master);
        assertEquals(3, list.getAdapter().getItemCount());
        // As with divisions, a configured subject is disabled so it cannot be unticked.
        assertFalse("a configured subject is locked", box(list, "English").isEnabled());
        box(list, "Science").setChecked(true);
        subjects.findViewById(R.id.btn_submit_subject).performClick();
        confirm();
        await(() -> "Subject configured successfully".equals(alert()));
        assertEquals("Subject configured successfully", alert());

        subjects.findViewById(R.id.fab_add_subject).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_subject_name)).setText("Drawing");
        ((EditText) add.findViewById(R.id.et_subject_code)).setText("DRW2");
        select(add.findViewById(R.id.spi_class), "Class 2");
        select(add.findViewById(R.id.spi_medium), "Marathi");
        select(add.findViewById(R.id.spi_subject_type), "Optional");
        // The whole form is filled in, so the dialog saves; on success it closes, which the last
        // assertion checks.
        add.findViewById(R.id.btn_submit).performClick();
        await(() -> subject(2, "Drawing") != null);
        Store.Subject drawing = subject(2, "Drawing");
        assertEquals("DRW2", drawing.subCode);
        assertEquals(2, drawing.mediumId);
        // The type spinner shows labels, but the store keeps the type as a code, "2" for Optional.
        assertEquals("2", drawing.subjectType);
        assertFalse(add.isShowing());
    }

    @Test
    public void facultyAreListedWithTheSchoolCodeAndANewMemberIsRegistered() throws Exception {
        ConfigurationActivity config = openConfiguration();
        View faculty = tab(config, 3).getView();
        // The school code label ends with the school's short code after a space.
        assertTrue(((TextView) faculty.findViewById(R.id.tv_school_code)).getText().toString().endsWith(" GVS"));
        RecyclerView list = faculty.findViewById(R.id.rv_faculty_configuration);
        assertEquals(2, list.getAdapter().getItemCount());

        faculty.findViewById(R.id.fab_add_faculty).performClick();
        ShadowLooper.idleMainLooper();
        // The register form is a dialog fragment, so its view is found through the fragment
        // manager, not a Dialog.
        View form = viewOf(config, FacultyRegisterDialogFragment.class);
        ((EditText) form.findViewById(R.id.edt_faculty_first_name)).setText("Ravi");
        ((EditText) form.findViewById(R.id.edt_faculty_last_name)).setText("Kumar");
        ((EditText) form.findViewById(R.id.edt_mobile_no)).setText("9000000044");
        ((EditText) form.findViewById(R.id.edt_email_id)).setText("ravi@greenvalley.test");
        form.findViewById(R.id.tv_add_faculty_register).performClick();
        // The new user is looked up by email in the store; the wait ends once the server has added
        // it.
        await(() -> server.store().userByEmail(2, "ravi@greenvalley.test") != null);
        Store.User ravi = server.store().userByEmail(2, "ravi@greenvalley.test");
        assertEquals("Ravi Kumar", ravi.name);
        await(() -> config.getString(R.string.message_faculty_register_success).equals(alert()));
        // On success the faculty list reloads with the new member as a third row.
        assertEquals(3, list.getAdapter().getItemCount());

        // the switch of a row deactivates that member
        layout(config);
        // getChildAt(2) is the third bound row, the new member, which only exists as a child after
        // the layout; the switch asks for confirmation before changing status.
        list.getChildAt(2).findViewById(R.id.sw_change_faculty_status).performClick();
        confirm();
        // Waits on this same User object, so the check depends on the store changing the existing
        // instance in place.
        await(() -> ravi.inactive);
        assertTrue(ravi.inactive);
    }

    /** Picks a class in the grid, then a subject: the divisions of that class for the subject. */
    private static android.widget.ListView divisionsOf(ConfigurationActivity config, View allotment, String className) {
        // Tapping the class field shows the class grid; each later layout lets that tap's result
        // appear before the next tap.
        allotment.findViewById(R.id.edt_class_name).performClick();
        layout(config);
        click(allotment.findViewById(R.id.gv_class_name), className);
        layout(config);
        // The same ListView lists subjects first; tapping English fills it with that class's
        // divisions for the subject, which is why it is returned after the tap.
        click(allotment.findViewById(R.id.listview_subject_teacher), "English");
        layout(config);
        return allotment.findViewById(R.id.listview_subject_teacher);
    }

    /** The set-up from the drawer, again under a controller that can turn it, with its tabs loaded. */
    private ActivityController<ConfigurationActivity> turnable() throws Exception {
        // Opened through the drawer only to check the path and fill configIntent; that first
        // activity is left alone.
        openConfiguration();
        // A second set-up is built under a kept ActivityController, because open discards its
        // controller and recreate needs one.
        ActivityController<ConfigurationActivity> controller = Robolectric.buildActivity(ConfigurationActivity.class, configIntent).setup();
        await(() -> controller.get().viewPager != null);
        layout(controller.get());
        return controller;
    }

    /** Turns the screen: the set-up is recreated and its tabs load again. */
    private static ConfigurationActivity turn(ActivityController<ConfigurationActivity> controller) throws Exception {
        // recreate destroys the activity and builds a new one as on rotation; viewPager is null
        // again until the tabs reload, hence the wait.
        controller.recreate();
        ConfigurationActivity config = controller.get();
        await(() -> config.viewPager != null);
        layout(config);
        return config;
    }

    /** The view of the fragment of that type that the set-up holds now. */
    private static View viewOf(ConfigurationActivity config, Class<? extends Fragment> type) {
        // The loop keeps overwriting view, so the last matching fragment in the manager's list
        // wins; null when none matches.
        View view = null;
        for (Fragment f : config.getSupportFragmentManager().getFragments()) {
            view = type.isInstance(f) ? f.getView() : view;
        }
        return view;
    }

    @Test
    public void theSetUpComesBackWithItsTabsAndInfoCardAfterTheScreenTurns() throws Exception {
        ActivityController<ConfigurationActivity> controller = turnable();
        tab(controller.get(), 3);
        // The flip menu item shows an info card in R.id.rl_parent_layout through the platform
        // FragmentManager, not the support one.
        Shadows.shadowOf(controller.get()).clickMenuItem(R.id.action_flip);
        ShadowLooper.idleMainLooper();

        ConfigurationActivity config = turn(controller);
        // After recreation the card is still present, there are seven tabs again, and the faculty
        // page has reloaded its code and its two members.
        assertEquals(7, ((TabLayout) config.findViewById(R.id.tl_master)).getTabCount());
        assertTrue(config.getFragmentManager().findFragmentById(R.id.rl_parent_layout) instanceof InfoScreenFragment);
        View faculty = viewOf(config, FacultyConfigurationFragment.class);
        assertTrue(((TextView) faculty.findViewById(R.id.tv_school_code)).getText().toString().endsWith(" GVS"));
        assertEquals(2, ((RecyclerView) faculty.findViewById(R.id.rv_faculty_configuration)).getAdapter().getItemCount());
    }

    @Test
    public void withoutMediumsEachTabFlipsToItsOwnInfoCard() throws Exception {
        synchronized (server.store()) {
            // Removes the medium at index 1, leaving one of the two.
            server.store().data().mediums.remove(1);
        }
        ConfigurationActivity config = openConfiguration();
        // With a single medium the set-up shows six tabs instead of seven.
        assertEquals(6, ((TabLayout) config.findViewById(R.id.tl_master)).getTabCount());
        tab(config, 0);
        Shadows.shadowOf(config).clickMenuItem(R.id.action_flip);
        ShadowLooper.idleMainLooper();
        View card = config.getFragmentManager().findFragmentById(R.id.rl_parent_layout).getView();
        // On this layout the card for tab 0 loads division.html into its WebView.
        assertEquals("file:///android_asset/division.html",
                Shadows.shadowOf((WebView) card.findViewById(R.id.webview)).getLastLoadedUrl());
        // "Got it" removes the card, so the later null check sees a card only if tab 5 added one.
        card.findViewById(R.id.btn_gotit).performClick();
        ShadowLooper.idleMainLooper();
        tab(config, 5);
        Shadows.shadowOf(config).clickMenuItem(R.id.action_flip);
        ShadowLooper.idleMainLooper();
        // Tab 5 here adds no card, so the container is empty after the flip.
        assertNull("the week off has no card", config.getFragmentManager().findFragmentById(R.id.rl_parent_layout));
    }

    @Test
    public void aBatchAwaitingItsConfirmationIsSavedAfterTheScreenTurns() throws Exception {
        ActivityController<ConfigurationActivity> controller = turnable();
        View allotment = tab(controller.get(), 4).getView();
        // The teacher is picked first, so the ticks below are allotments for that teacher.
        select(allotment.findViewById(R.id.spi_teacher_name), "Vikram Shah");
        layout(controller.get());
        box(divisionsOf(controller.get(), allotment, "Class 1"), "Class 1- B").setChecked(true);
        // Submitting shows a confirmation list on the page but saves nothing yet.
        allotment.findViewById(R.id.btn_subject_allotment_submit).performClick();
        layout(controller.get());

        // Recreating the screen between submit and confirm is the point: the pending batch must
        // survive, since the restored page's confirm button is what saves it.
        ConfigurationActivity config = turn(controller);
        View restored = viewOf(config, SubjectTeacherAllotmentFragment.class);
        restored.findViewById(R.id.btn_confirm_subject_allotment).performClick();
        await(() -> "Subject teacher configuration change successfully".equals(alert()));
        // The new allotment row is in the store only if the batch was kept across recreation.
        assertTrue(server.store().data().subjectTeachers.stream().anyMatch(t -> t.facultyRegId == 202 && t.divId == 12 && t.subId == 1));
    }

    @Test
    public void subjectTeachersArePickedByClassSubjectAndDivisionAndSavedAsOneBatch() throws Exception {
        ConfigurationActivity config = openConfiguration();
        View allotment = tab(config, 4).getView();
        select(allotment.findViewById(R.id.spi_teacher_name), "Vikram Shah");
        layout(config);
        CompoundButton own = box(divisionsOf(config, allotment, "Class 2"), "Class 2- A");
        // A division the chosen teacher already has for English is ticked and still enabled, so it
        // can be given up.
        assertTrue("English of 2-A is Vikram's", own.isChecked() && own.isEnabled());
        own.setChecked(false);
        android.widget.ListView classOne = divisionsOf(config, allotment, "Class 1");
        // A division another teacher holds for English is disabled for this teacher.
        assertFalse("English of 1-A is Asha's", box(classOne, "Class 1- A").isEnabled());
        box(classOne, "Class 1- B").setChecked(true);

        allotment.findViewById(R.id.btn_subject_allotment_submit).performClick();
        layout(config);
        // The confirmation lists two changes: the removal from Class 2 and the addition in Class
        // 1.
        assertEquals(2, ((android.widget.ListView) allotment.findViewById(R.id.lv_confirmation)).getCount());
        allotment.findViewById(R.id.btn_confirm_subject_allotment).performClick();
        // The list reference is read once; the checks below see the save only if the store changes
        // this same list.
        List<Store.SubjectTeacher> teachers = server.store().data().subjectTeachers;
        await(() -> "Subject teacher configuration change successfully".equals(alert()));
        // No row with tcsId 3 remains, and the new row is present, so both changes went out as one
        // batch.
        assertTrue(teachers.stream().noneMatch(t -> t.tcsId == 3));
        assertTrue(teachers.stream().anyMatch(t -> t.facultyRegId == 202 && t.divId == 12 && t.subId == 1));
        assertEquals("Subject teacher configuration change successfully", alert());
    }

    @Test
    public void anUnconfiguredSchoolIsConfiguredFromTheAlertByAllottingAClassTeacherAndASecondTeacher() throws Exception {
        Store store = server.store();
        synchronized (store) {
            // With no class teachers the school counts as unconfigured, which makes home show the
            // configure alert.
            store.data().classTeachers.clear();
            // A second teacher account is added so there is someone to pick as secondary teacher;
            // its regId 203 reappears in the saved row.
            Store.User second = new Store.User();
            second.uaId = 40;
            second.regId = 203;
            second.uaType = 2;
            second.userName = "teacher3";
            second.password = "teach789";
            second.name = "Ravi Kumar";
            store.data().users.add(second);
        }
        CommonUtils.yesValue = "YES";
        HomeActivity home = homeAfterLogin("admin", "admin123");
        // The default true means the assertion passes only if false was actually stored after
        // login.
        assertFalse(prefs("SP_CREDENTIALS").getBoolean("CONFIGURE_STATUS", true));
        assertEquals(AlertConfigureFragment.class,
                home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame).getClass());
        home.findViewById(R.id.btn_configure).performClick();
        // The alert's configure button starts the same set-up as the drawer, with seven tabs.
        ConfigurationActivity config = open(Shadows.shadowOf(home).getNextStartedActivity());

        TabLayout tabs = config.findViewById(R.id.tl_master);
        assertEquals(7, tabs.getTabCount());
        tab(config, 1);
        Shadows.shadowOf(config).clickMenuItem(R.id.action_flip);
        ShadowLooper.idleMainLooper();
        android.app.Fragment card = config.getFragmentManager().findFragmentById(R.id.rl_parent_layout);
        assertTrue(card instanceof InfoScreenFragment);
        card.getView().findViewById(R.id.btn_gotit).performClick();
        // After "Got it" and an idle, the card container is empty again.
        ShadowLooper.idleMainLooper();
        assertNull(config.getFragmentManager().findFragmentById(R.id.rl_parent_layout));

        View classTeachers = tab(config, 5).getView();
        select(classTeachers.findViewById(R.id.spi_teacher_name), "Asha Rao");
        layout(config);
        // The secondary spinner is filled after the primary choice, so the layout above must run
        // first.
        select(classTeachers.findViewById(R.id.spi_secondary_teacher_name), "Ravi Kumar");
        RecyclerView cards = classTeachers.findViewById(R.id.rv_class_teacher_allotment);
        box(cards, "Class 1- A").setChecked(true);
        classTeachers.findViewById(R.id.btn_class_teacher_allotment_submit).performClick();
        // The default false means this wait ends only once the set-up has stored true after the
        // save.
        await(() -> prefs("SP_CREDENTIALS").getBoolean("CONFIGURE_STATUS", false));
        Store.ClassTeacher saved = store.data().classTeachers.get(0);
        assertEquals(201, saved.facultyRegId);
        assertEquals(11, saved.divId);
        // The saved row holds both picked teachers and the ticked division.
        assertEquals(203, saved.secondaryFacultyRegId);
        assertTrue(prefs("SP_CREDENTIALS").getBoolean("CONFIGURE_STATUS", false));

        CommonUtils.yesValue = "YES";
        // A new home built from the same intent now shows the admin dashboard instead of the
        // configure alert.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup().get();
        assertEquals(AdminDashboardFragment.class,
                next.getSupportFragmentManager().findFragmentById(R.id.navigation_frame).getClass());
    }

    @Test
    public void weeklyOffDaysAreChangedSavedAndLocked() throws Exception {
        ConfigurationActivity config = openConfiguration();
        View weekOff = tab(config, 6).getView();
        android.widget.ListView days = weekOff.findViewById(R.id.lv_weak_off);
        await(() -> days.getAdapter() != null);
        // The lock button stays hidden until the days have been saved.
        assertEquals(View.GONE, weekOff.findViewById(R.id.btn_lock).getVisibility());
        assertTrue("Sunday is off", ((CompoundButton) days.getAdapter().getView(1, null, days).findViewById(R.id.ck_active)).isChecked());
        // Row 1, Sunday, is already ticked; ticking more rows goes past the three-day limit, and
        // the page refuses with a toast.
        for (int day : new int[] {7, 6, 5}) {
            ((CompoundButton) days.getAdapter().getView(day, null, days).findViewById(R.id.ck_active)).setChecked(true);
        }
        assertEquals(config.getString(R.string.error_day_not_greater_than_3), ShadowToast.getTextOfLatestToast());

        // Three off days are saved; the lock then appears while the store's week-off state is
        // still 0.
        weekOff.findViewById(R.id.btn_submit).performClick();
        await(() -> weekOff.findViewById(R.id.btn_lock).getVisibility() == View.VISIBLE);
        assertEquals(0, server.store().weekOffState());
        assertEquals(3, server.store().data().weeklyOff.size());
        // Locking sets that state to 1, shows the message and hides submit, so the days can no
        // longer be changed.
        weekOff.findViewById(R.id.btn_lock).performClick();
        await(() -> weekOff.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertEquals(1, server.store().weekOffState());
        assertEquals(View.GONE, weekOff.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void theSetUpRefusesEmptyAndDuplicateNamesAndANewDivisionWithoutAFullClass() throws Exception {
        synchronized (server.store()) {
            // A new division offer for class 1 is added so classes still have divisions left to
            // configure.
            Store.Division offer = new Store.Division();
            offer.classId = 1;
            offer.divName = "C";
            server.store().data().divisionOffers.add(offer);
        }
        ConfigurationActivity config = openConfiguration();
        View media = tab(config, 0).getView();
        EditText medium = media.findViewById(R.id.edt_medium_name);
        // An empty name sets an error on the field without calling the server.
        media.findViewById(R.id.btn_submit_medium).performClick();
        assertEquals(config.getString(R.string.error_entre_medium_name), String.valueOf(medium.getError()));
        // "english" is refused as an existing medium, and the store still holds two.
        medium.setText("english");
        media.findViewById(R.id.btn_submit_medium).performClick();
        await(() -> "Medium already exists".equals(alert()));
        assertEquals(2, server.store().data().mediums.size());

        View divisions = tab(config, 1).getView();
        // While a class still has offered divisions, the add button shows a message dialog instead
        // of the add form.
        divisions.findViewById(R.id.fab_add_section).performClick();
        assertEquals(config.getString(R.string.title_you_have_not_use_all_division_in_any_class),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        View subjects = tab(config, 2).getView();
        subjects.findViewById(R.id.fab_add_subject).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Submitting an empty form shows "Enter all data" in the dialog.
        add.findViewById(R.id.btn_submit).performClick();
        TextView error = add.findViewById(R.id.tv_error);
        assertEquals("Enter all data", error.getText().toString());
        ((EditText) add.findViewById(R.id.et_subject_name)).setText("English");
        ((EditText) add.findViewById(R.id.et_subject_code)).setText("ENG9");
        select(add.findViewById(R.id.spi_class), "Class 1");
        // A subject name the class already has is refused inside the dialog, and the store still
        // holds four subjects.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(config.getString(R.string.msg_subject_name_already), error.getText().toString());
        assertEquals(4, server.store().data().subjects.size());

        View faculty = tab(config, 3).getView();
        faculty.findViewById(R.id.fab_add_faculty).performClick();
        ShadowLooper.idleMainLooper();
        View form = viewOf(config, FacultyRegisterDialogFragment.class);
        assertNotNull(form);
        // An empty name is refused with an error on the first-name field.
        form.findViewById(R.id.tv_add_faculty_register).performClick();
        assertEquals("Please enter faculty name",
                String.valueOf(((EditText) form.findViewById(R.id.edt_faculty_first_name)).getError()));
        ((EditText) form.findViewById(R.id.edt_faculty_first_name)).setText("Ravi");
        ((EditText) form.findViewById(R.id.edt_faculty_last_name)).setText("Kumar");
        ((EditText) form.findViewById(R.id.edt_mobile_no)).setText("9000000044");
        ((EditText) form.findViewById(R.id.edt_email_id)).setText("ravi@");
        // A malformed email is refused on the email field, so no user is added and the store still
        // has two of that user type.
        form.findViewById(R.id.tv_add_faculty_register).performClick();
        assertEquals(config.getString(R.string.error_email_id),
                String.valueOf(((EditText) form.findViewById(R.id.edt_email_id)).getError()));
        assertEquals(2, server.store().usersOfType(2).size());
    }
}
