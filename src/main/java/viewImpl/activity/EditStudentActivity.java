package viewImpl.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Profile edit screen opened by StudentInformationActivity's edit button. The tree holds no form
 * for it yet, so it shows nothing of its own.
 */
public class EditStudentActivity extends AppCompatActivity {
}
