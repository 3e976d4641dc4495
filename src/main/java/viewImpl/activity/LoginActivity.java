/*
 * Runs the login screen. onCreate applies a saved language, wires the buttons, asks for missing
 * permissions, refills remembered credentials and prepares a Google sign-in client. The login
 * button validates both fields and checks the network before passing the credentials to
 * loginPresenter. A response arriving in onFacultyDataLoaded is stored in shared preferences and
 * may first trigger an update dialog. It then goes to proceedAfterLogin, which either runs the
 * subscription checks or registers the messaging token and opens WelcomeActivity, while a status
 * arriving in onStatusChanged shows a timed error dialog.
 */
package viewImpl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melmetra.queenmary.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;
import model.value.AppState;
import model.value.AppUpdateInfo;
import model.value.ChangeAction;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.HttpRequestTask;
import model.value.ProgressDialogFragment;
import model.value.ServiceUrl;
import model.value.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import presenter.LoginView;

import app.presenter2.NoticeBridge;

import view.callback.MessageView;
import view.callback.ParamView;
import app.dialog.DialogCallback;

import viewImpl.dialogFragment.UpdateDialogFragment;

public class LoginActivity extends AppCompatActivity
        implements ParamView, View.OnClickListener, MessageView {
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.btn_sign_up)
    TextView btnSignUp;
    @BindView(R.id.btn_log_in)
    Button btnLogIn;
    @BindView(R.id.edt_login_username)
    EditText edtLoginUsername;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.chk_remember_password)
    CheckBox chkRememberPassword;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.tv_get_username_password)
    TextView tvGetUsernamePassword;
    @BindView(R.id.sign_in_button)
    SignInButton googleSignInButton;
    @BindView(R.id.iv_india_map1)
    ImageView imgSchoolLogo;

    /**
     * JSON last built by sendGcmInfo and posted as the gcminfo parameter.
     */
    private String deviceInfoJson;
    private ProgressDialogFragment progressDialog;
    private DeviceInfo networkChecker;
    /**
     * SP_CREDENTIALS store. It holds the login response, the configure flag and, when remember is
     * checked, the username and password.
     */
    private SharedPreferences credentialPrefs;
    /**
     * COLLEGE_LOGO store with the school logo URL and school name.
     */
    private SharedPreferences collegeLogoPrefs;
    private SharedPreferences languagePrefs;
    private LoginView loginPresenter;
    /**
     * Logs the message extra of each broadcast it receives and does nothing else.
     */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receivedMessage = intent.getExtras().getString("message");
            Log.i("Message", receivedMessage + " msg");
        }
    };
    private GoogleSignInClient googleSignInClient;
    /**
     * Request code under which the Google sign-in result is returned to this activity.
     */
    private int signInRequestCode = 199;

    /**
     * Requests, in one call with request code 1, whichever of storage, camera, phone state and
     * fine location are not yet granted. It returns true only when all four are already granted;
     * onCreate ignores the result, so login goes ahead either way.
     */
    private boolean checkPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int callPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int loctionPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (callPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (loctionPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    /**
     * Only the first empty field is flagged, and username is checked first. Empty means exactly
     * "", so whitespace-only input passes. Valid input returns early, so requestFocus at the end
     * runs only after a validation error.
     */
    public void attemptLogin(String username, String password) {
        View focusView = null;
        if (username.equals("")) {
            edtLoginUsername.setError(getResources().getString(R.string.error_username));
            focusView = edtLoginUsername;
        } else if (password.equals("")) {
            edtLoginPassword.setError(getResources().getString(R.string.error_password));
            focusView = edtLoginPassword;
        } else {
            // Without a connection the presenter is not called; the dialog's button only dismisses
            // it.
            if (networkChecker.isNetworkConnected()) {
                loginPresenter.login(username, password);
            } else {
                CommonUtils.showNoInternetDialog(this, this.getString(R.string.no_internet_connection_title), this.getString(R.string.no_internet_connection_message), true,
                        new DialogCallback() {

                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
            return;
        }
        focusView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Dispatches by view id: sign-up, forgot-password and get-username open other screens, the
        // login button validates and logs in, and the Google button starts sign-in.
        switch (v.getId()) {
            case R.id.btn_sign_up:
                intent = new Intent(this, SignUpActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_log_in:
                attemptLogin(edtLoginUsername.getText().toString(), edtLoginPassword.getText().toString());
                break;
            case R.id.tv_forgot_password:
                intent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_get_username_password:
                intent = new Intent(this, GetUsernameAndPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.sign_in_button:
                startGoogleSignIn();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        collegeLogoPrefs = getSharedPreferences("COLLEGE_LOGO", Context.MODE_PRIVATE);
        String collegeLogoUrl = collegeLogoPrefs.getString("KEY_COL_LOGO", "");
        String schoolName = collegeLogoPrefs.getString("SP_KEY_SCHOOL_NAME", "");
        languagePrefs = getSharedPreferences("CHANGE_LANGUAGE", Context.MODE_PRIVATE);
        collegeLogoPrefs = getSharedPreferences("COLLEGE_LOGO", Context.MODE_PRIVATE);
        // The language is applied before any listener is set because setLanguage re-inflates the
        // layout and rebinds the fields, which would drop listeners attached to the old views.
        if (!languagePrefs.getString("KEY_LANGUAGE_CODE", "").equals(""))
            setLanguage(languagePrefs.getString("KEY_LANGUAGE_CODE", ""));
        networkChecker = new DeviceInfo(getApplicationContext());
        progressDialog = new ProgressDialogFragment();
        // loginPresenter is a NoticeBridge that is given this activity.
        loginPresenter = new NoticeBridge(this);
        credentialPrefs = getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
        btnLogIn.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvGetUsernamePassword.setOnClickListener(this);
        // Clearing the transformation method removes any text transformation, so the button labels
        // show exactly as written.
        btnLogIn.setTransformationMethod(null);
        btnSignUp.setTransformationMethod(null);
        googleSignInButton.setOnClickListener(this);
        googleSignInButton.setSize(SignInButton.SIZE_STANDARD); //set the google sign in button style
        MyApplication.getInstance().trackScreen(getString(R.string.screen_login));
        edtLoginPassword.setTypeface(Typeface.DEFAULT);
        edtLoginPassword.setTransformationMethod(new PasswordTransformationMethod());

        checkPermissions();

        restoreSavedCredentials();

        // Besides the default sign-in data, the client requests only the email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // the returned account is not used
        GoogleSignIn.getLastSignedInAccount(this);
    }

    /**
     * The sign-in flow runs in a separate activity, and its result comes back to this activity
     * under signInRequestCode.
     */
    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, signInRequestCode);
    }

    /**
     * Fills both fields and checks remember only when both username and password are stored,
     * placing the cursor at the end of the username.
     */
    private void restoreSavedCredentials() {
        String username = credentialPrefs.getString("SP_KEY_USER_NAME", null);
        String password = credentialPrefs.getString("SP_KEY_PASSWORD", null);
        if (username != null && password != null) {
            chkRememberPassword.setChecked(true);
            edtLoginUsername.setText(username);
            edtLoginPassword.setText(password);
            edtLoginUsername.setSelection(username.length());
        } else {
            chkRememberPassword.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Unregister the message receiver
        try {
            // unregisterReceiver throws a runtime exception when the receiver was never
            // registered; it is swallowed so destruction completes.
            unregisterReceiver(messageReceiver);
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 is the one checkPermissions uses.
            case 1:
                if (grantResults.length > 0) {
                    int storagePermission = grantResults[0];
                }
                break;
        }
    }

    @Override
    public void onStatusChanged(final short statusCode, String data) {
        String errorMessage;

        // HTTP 401 means the credentials were rejected; any other code gets the generic service
        // error.
        if (statusCode == 401) {
            errorMessage = getString(R.string.invali_username_password);
        } else {
            errorMessage = getString(R.string.error_service_issue);
        }
        CommonUtils.showTimedMessageDialog(this, errorMessage, true);

    }

    /**
     * Sets the process default locale and the base context's configuration, then re-inflates the
     * layout and rebinds the views so strings load in the new language. Listeners and text on the
     * old views are lost, which is why onCreate calls this first.
     */
    @Override
    public void setLanguage(String lang) {
        Locale locale;
        locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    public void onRetry() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Any exception from dismissing an earlier instance is ignored; then the same fragment is
     * shown again under the tag "show".
     */
    @Override
    public void showProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        progressDialog.show((getSupportFragmentManager()), "show");

    }

    @Override
    public void onFacultyDataLoaded(final FacultyData data, String key) {
        final String SP_INITIAL_RESPONSE = "SP_INITIAL_RESPONSE";
        // Null data does nothing: no message, no storage, no navigation.
        if (data != null) {
            CommonUtils.showSnackbar(relativeLayout, getString(R.string.success), BaseTransientBottomBar.LENGTH_SHORT);
            String str = new Gson().toJson(data.getUserInfo());
            SharedPreferences.Editor editor = credentialPrefs.edit();
            // The logo URL and school name go to COLLEGE_LOGO, the keys onCreate reads on later
            // launches.
            SharedPreferences.Editor editorLogo = collegeLogoPrefs.edit();
            // SP_INITIAL_RESPONSE first gets the user-info JSON, then the same key is overwritten
            // with the JSON of the whole FacultyData, which is the value that stays stored.
            editor.putString(SP_INITIAL_RESPONSE, str);
            editor.apply();
            editorLogo.putString("KEY_COL_LOGO", data.getUserInfo().getSchoolLogo());
            editorLogo.putString("SP_KEY_SCHOOL_NAME", data.getUserInfo().getSchoolName());
            editorLogo.apply();
            editor.commit();
            editor.putString(SP_INITIAL_RESPONSE, new Gson().toJson(data));
            editor.apply();
            editor.commit();

            // CONFIGURE_STATUS is written only when the response carries a config status;
            // otherwise the previous value stays.
            if (data.getConfigStatus() != null) {
                editor.putBoolean("CONFIGURE_STATUS", data.getConfigStatus().isConfigured());
                editor.apply();
            }


            // Remembered credentials are stored trimmed. Unchecking removes both keys, but only if
            // a username is currently stored.
            if (chkRememberPassword.isChecked()) {
                editor.putString("SP_KEY_USER_NAME", edtLoginUsername.getText().toString().trim());
                editor.putString("SP_KEY_PASSWORD", edtLoginPassword.getText().toString().trim());
                editor.apply();
            } else {
                if (credentialPrefs.getString("SP_KEY_USER_NAME", null) != null) {
                    editor.remove("SP_KEY_USER_NAME").remove("SP_KEY_PASSWORD");
                    editor.apply();
                }
            }

            saveUserInfo(data.getUserInfo());

            //Show app update dialog
            AppUpdateInfo updateInfo = data.getAppUpdate();
            // The update dialog appears only when the response has update info with a version code
            // above 8. UPDATE only opens the store and leaves this screen in place, CANCEL
            // continues the login, and CLOSE finishes the activity.
            if ((data.getAppUpdate() != null) && (8 < updateInfo.getVersionCode())) {

                UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
                updateDialogFragment.showUpdate(getSupportFragmentManager(), data.getAppUpdate(),
                        new UpdateDialogFragment.UpdateListener() {
                            @Override
                            public void onUpdateAction(ChangeAction action) {
                                switch (action) {
                                    case UPDATE:
                                        openPlayStore();
                                        break;
                                    case CANCEL:
                                        proceedAfterLogin(data);
                                        break;
                                    case CLOSE:
                                        finish();
                                        break;
                                }
                            }
                        });

            } else {
                proceedAfterLogin(data);
            }
        }
    }

    /**
     * Tries the store app's market URI first; if no activity can handle it,
     * ActivityNotFoundException switches to the store's web page.
     */
    private void openPlayStore() {
        final String appPkgName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkgName));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPkgName));
            startActivity(intent);
        }
    }

    /**
     * An inactive subscription goes to handleSubscriptionState. Otherwise, token registration
     * starts, the response is handed to WelcomeActivity both as an intent extra and through
     * AppState.current, and this activity finishes so Back does not return to login.
     */
    private void proceedAfterLogin(final FacultyData data) {

        if (!data.isSubscriptionStatus()) {

            handleSubscriptionState(data);
        } else {
            registerFcmToken(data.getUserInfo());
            Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
            intent.putExtra("BUNDLE_LOGIN_RESPONSE", data);
            AppState.current = data;
            startActivity(intent);
            finish();

        }
    }

    /**
     * Token retrieval is asynchronous. A failed task is dropped silently, and a successful one is
     * sent with sendGcmInfo.
     */
    private void registerFcmToken(final UserSession info) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();
                sendGcmInfo(token, info);
            }
        });
    }

    /**
     * days counts whole days since the expiry date, plus one (see daysSince). Paid schools under
     * 10 are in a grace period; for days 4 the message shows 6 remaining. An unparseable date
     * yields 10, so it falls into the expired message.
     */
    private void handleSubscriptionState(final FacultyData data) {
        String message = "";
        final long days = daysSince(data.getSubscriptionExpiryDate());
        if (days < 10 && data.isPaidSchool()) {
            long remaining = 10 - days;
            message = getString(R.string.subscription_renew_message1) + " " + remaining + " " + getString(R.string.subscription_renew_message2);
        } else {
            message = getString(R.string.subscription_expire);
        }

        // User type 1 gets a dialog. Other types are routed without one: the grace period opens
        // WelcomeActivity, otherwise this activity just finishes.
        if (data.getUserInfo().getUaType() == 1) {
            final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
            alertDialog.setTitle(getString(R.string.title_subscription_alert));
            alertDialog.setMessage(message);

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // In the grace period, cancel opens WelcomeActivity, and finishAffinity closes
                    // this activity and those below it in the task. Outside it, cancel only
                    // dismisses the dialog.
                    if (days < 10 && data.isPaidSchool()) {
                        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                        intent.putExtra("BUNDLE_LOGIN_RESPONSE", data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        AppState.current = data;
                        startActivity(intent);
                        finish();
                        finishAffinity();
                    } else {
                        alertDialog.dismiss();
                    }
                }
            });

            // Renew opens SubscriptionPlanActivity with the response and ISRENEW true, leaving
            // this activity open underneath.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_renew), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(LoginActivity.this, SubscriptionPlanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", data);
                    bundle.putBoolean("ISRENEW", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            alertDialog.show();
        } else {

            if (days < 10 && data.isPaidSchool()) {
                Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                intent.putExtra("BUNDLE_LOGIN_RESPONSE", data);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AppState.current = data;
                startActivity(intent);
                finish();
                finishAffinity();
            } else {
                finish();

            }
        }
    }

    /**
     * Stores the session's ids and type in SP_USER_INFO. SP_UA_NAME is the trimmed username typed
     * on this screen, not a value from the session.
     */
    private void saveUserInfo(UserSession userInfo) {
        SharedPreferences sharedPreferences = getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("SP_UA_ID", userInfo.getUaId());
        editor.putInt("SP_REG_ID", userInfo.getRegId());
        editor.putInt("SP_SCHOOL_ID", userInfo.getSchoolId());
        editor.putInt("SP_SESSION_ID", userInfo.getSessionId());
        editor.putString("SP_UA_NAME", edtLoginUsername.getText().toString().trim());
        editor.putInt("SP_UA_TYPE", userInfo.getUaType());
        editor.putString("SP_SCHOOL_CODE", userInfo.getSchoolShortName());
        editor.putString("LOGGED_IN_USERNAME", userInfo.getUsersName());
        editor.apply();
    }


    /**
     * Returns the whole days from midnight of the yyyy-MM-dd date, in the default time zone, to
     * now, truncated toward zero and then plus one. Any exception, such as an unparseable or null
     * date, returns 10. Example: an expiry 3.5 days ago gives 3, then 4; a date 1.5 days ahead
     * gives -1, then 0.
     */
    public long daysSince(String subscriptionExpiryDate) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");

        Date startDate;
        long different = 0;
        try {
            startDate = formater.parse(subscriptionExpiryDate);

            Date endDate = new Date();

            long startTime = startDate.getTime();
            long endTime = endDate.getTime();

            different = endTime - startTime;

            System.out.println("startDate : " + startDate);
            System.out.println("endDate : " + endDate);
            System.out.println("different : " + different);

            // 24*60*60*1000 is 86,400,000 milliseconds per day, which fits in an int before the
            // long division.
            long days = different / (24 * 60 * 60 * 1000);

            different = days;
            long hours = different % (24 * 60 * 60 * 1000);

            different = different + 1;
        } catch (Exception e) {
            different = 10;
            return different;

        }
        return different;
    }


    /**
     * Builds the device registration JSON from the session and token, keeps it in deviceInfoJson
     * and posts it as the single form parameter gcminfo to the notice register URL. The callbacks
     * are empty, so the outcome is not checked.
     */
    public void sendGcmInfo(String token, UserSession userInfo) {
        String gcmInfo = "gcminfo";


        JSONObject jsonObject = new JSONObject();
        try {
            if (userInfo.getUaType() == 3) {
                jsonObject.put("StudentId", userInfo.getRegId());
            } else {
                jsonObject.put("StudentId", userInfo.getRegId());
            }
            jsonObject.put("UserId", userInfo.getRegId());
            jsonObject.put("CollegeId", userInfo.getSchoolId());
            jsonObject.put("UaType", userInfo.getUaType());
            jsonObject.put("FCMId", token);
            jsonObject.put("DeviceType", "Android");


            // If building the JSON throws, deviceInfoJson keeps its previous value, and that value
            // is what gets posted.
            deviceInfoJson = jsonObject.toString();
            Log.e("Format", deviceInfoJson + " ");

        } catch (JSONException ignored) {
        }

        // LinkedHashMap keeps parameters in insertion order; here there is only one.
        LinkedHashMap<String, String> parmas = new LinkedHashMap<>();
        parmas.put(gcmInfo, deviceInfoJson);
        ServiceUrl serviceUrl = new ServiceUrl();

        new HttpRequestTask(serviceUrl.getNoticeRegisterUrl(), parmas,
                null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
            }

            @Override
            public void onSuccess(String response) {
            }
        }).execute();
    }
}
