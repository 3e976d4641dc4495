/*
 * Lets a school choose a subscription plan, enter a student count, see the price, and then pay on
 * a hosted payment page inside an embedded WebView. onCreate reads the school profile, login data
 * and renew flag from the intent and asks SettingsPresenter for the plans. onPlansLoaded fills the
 * list and hooks plan selection. Picking a plan or typing a count recomputes the static
 * totalAmount, which onClick checks before branching: a renewal loads the payment page at once,
 * while a new registration sends the school with its plan through paymentPresenter, and onResponse
 * loads the page on a response without error. When the WebView finishes the return URL, the
 * activity sends one transaction or renewal request, guarded by firstLoad.
 */
package viewImpl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.melmetra.queenmary.R;

import java.util.List;

import presenter.OrderRequester;
import presenter.PaymentPresenter;

import app.presenter2.SessionBridge;
import app.presenter2.SettingsPresenter;

import model.CommonUtils;
import model.value.BaseResponse;
import model.value.CityItem;
import model.value.District;
import model.value.FacultyData;
import model.value.PaymentPlan;
import model.value.ProgressDialogFragment;
import model.value.SchoolProfile;
import model.value.StateItem;
import model.value.StudentProfileResponse;
import model.value.SubscriptionPlan;
import model.value.UserSession;

import view.callback.SearchView;
import view.callback.ShippingView;

import viewImpl.adapter.SubscriptionPlanAdapter;

public class SubscriptionPlanActivity extends AppCompatActivity implements ShippingView, View.OnClickListener, SearchView {

    @BindView(R.id.payment_web_view)
    WebView webView;

    @BindView(R.id.ll_top)
    RelativeLayout rrTop;

    @BindView(R.id.rv_plan)
    RecyclerView rvPlanList;

    @BindView(R.id.et_number_of_student)
    EditText etNumberOfStudent;

    @BindView(R.id.btn_next)
    Button btnNext;


    @BindView(R.id.tv_amount)
    TextView tvAmount;


    @BindView(R.id.ll_subscription_plan)
    LinearLayout llSubscriptionPlan;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    SubscriptionPlanAdapter planAdapter;

    private PaymentPresenter paymentPresenter;
    SchoolProfile schoolInfo;
    /**
     * Static, so the last plan price and total are shared by every instance and outlive this
     * activity; the zero-total check in onClick reads whatever is held here.
     */
    static double pricePerStudent, totalAmount;

    String planName, planId, currency;
    /**
     * Holds the last count that parsed; a failed parse leaves it unchanged, and plan selection
     * reuses it when the field is empty.
     */
    int studentCount = 0;
    /**
     * Set only in onClick, just before either payment path, and read by submitTransaction and
     * submitSubscription.
     */
    private String studentCountText;
    private ProgressDialogFragment loadingDialog;

    /**
     * Sent as the return parameter of the payment URL and compared by exact string equality in
     * onPageFinished, so the same URL with any extra query text would not match.
     */
    private String homeUrl = "http://payment-return.example/";
    /**
     * Sent as the cancel parameter; when a page with exactly this URL finishes,
     * SchoolRegistrationActivity is opened.
     */
    private String reportingUrl = "http://payment-cancel.example/";
    private FacultyData loginResponse;
    /**
     * Cleared the first time the return URL finishes, so a reload of that page sends no second
     * request.
     */
    private boolean firstLoad = true;
    private boolean isRenew = false;
    /**
     * Filled in onCreate from the login data, then overwritten by the school profile's id when one
     * is present; loadPaymentPage does nothing while this is null.
     */
    private String payerName = null;
    private OrderRequester orderRequester;

    /**
     * Called last in onCreate, after ButterKnife has filled the view fields it uses.
     */
    private void setupListeners() {
        btnNext.setOnClickListener(this);

        etNumberOfStudent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // Any parse failure, such as empty, non-numeric or beyond int range, throws
                    // before studentCount is assigned and lands in the catch, which shows a total
                    // of 0.0. With a price of 2.5, typing 120 gives 300.0.
                    studentCount = Integer.parseInt(etNumberOfStudent.getText().toString());
                    totalAmount = studentCount * pricePerStudent;
                    tvAmount.setText(getString(R.string.txt_need_to_pay) + "  " + totalAmount + " " + currency);
                } catch (Exception e) {
                    totalAmount = 0.0d;
                    tvAmount.setText(getString(R.string.txt_need_to_pay) + "  " + totalAmount + " " + currency);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan);

        // Must run before any bound view field is touched; it fills them through
        // SubscriptionPlanActivity_ViewBinding.
        ButterKnife.bind(this);

        schoolInfo = (SchoolProfile) getIntent().getSerializableExtra("schoolInfo");
        loginResponse = (FacultyData) getIntent().getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        // Chooses between the renewal path, which needs loginResponse, and the registration path,
        // which needs schoolInfo, in onClick and onPageFinished.
        isRenew = getIntent().getBooleanExtra("ISRENEW", false);
        if (loginResponse != null) {
            UserSession info = loginResponse.getUserInfo();
            if (info != null) {
                payerName = info.getUniqueId();
            }
        }

        if (schoolInfo != null) {
            payerName = schoolInfo.getUniqueId();
        }

        loadingDialog = new ProgressDialogFragment();

        // Called before paymentPresenter and orderRequester are assigned; the list comes back
        // through onPlansLoaded or a status callback.
        requestPlansFor("0");
        paymentPresenter = new SessionBridge(this);
        orderRequester = new SettingsPresenter(this);
        setupListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the WebView's history and only leaves the activity
        // once there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPlansLoaded(List<SubscriptionPlan> plans) {
        // A null or empty list shows the no-data message and leaves selection unbound, so
        // planName, planId and currency stay null.
        if (plans != null && plans.size() > 0) {
            planAdapter = new SubscriptionPlanAdapter(this, plans);
            rvPlanList.setLayoutManager(new LinearLayoutManager(this));
            rvPlanList.setAdapter(planAdapter);
            // Must follow the adapter creation because it registers the listener on planAdapter.
            bindPlanSelection();
        } else
            onStatusChanged((short) 0, getString(R.string.error_no_data));
    }

    @Override
    public void onStatesLoaded(List<StateItem> items) {

    }

    @Override
    public void onCitiesLoaded(List<CityItem> cities) {

    }

    @Override
    public void onDistrictsLoaded(List<District> districts) {

    }

    @Override
    public void onProfileLoaded(StudentProfileResponse studentProfileResponse) {

    }

    /**
     * The error code is not used; only the message is shown, anchored on rrTop.
     */
    @Override
    public void onStatusChanged(short errorCode, String message) {

        CommonUtils.showSnackbar(rrTop, message, -1);
    }

    @Override
    public void onStatusResponse(short errorCode, BaseResponse registrationResponse) {
        // The snackbar stays until OK is pressed, which goes back and then dismisses it; a null
        // response shows nothing.
        if (registrationResponse != null) {
            final Snackbar snackbar = Snackbar.make(llSubscriptionPlan, registrationResponse.getMessage(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                    snackbar.dismiss();
                }
            });
            snackbar.setActionTextColor(Color.RED);
            snackbar.show();
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Expects a non-null response; on success the progress bar is shown and the payment page
        // is loaded.
        if (!response.isError()) {
            progressBar.setVisibility(View.VISIBLE);
            loadPaymentPage();
        }
    }

    /**
     * Installed on the WebView by loadPaymentPage; it watches for the return and cancel URLs to
     * finish the payment flow.
     */
    public class SubscriptionWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            Log.d("SubcriptionPlan", "onPageFinished: " + url);
            if (url.equals(homeUrl)) {
                // A new registration with a school profile sends the transaction request with the
                // school's id and verified flag; a renewal with login data sends the serialized
                // plan. Each happens only on the first load of the return page.
                if (schoolInfo != null && firstLoad && !isRenew) {
                    orderRequester.callTransactionRequestApi(schoolInfo.getUniqueId(), schoolInfo.isSchoolVerified());
                }
                if (loginResponse != null && firstLoad && isRenew) {
                    submitTransaction();
                }
                firstLoad = false;
                // The page is cleared and the WebView hidden so the activity's own layout is left
                // on screen.
                webView.clearView();
                webView.setVisibility(View.GONE);
            } else if (url.equals(reportingUrl)) {
                Intent intent = new Intent(SubscriptionPlanActivity.this, SchoolRegistrationActivity.class);
                startActivity(intent);
            }

            // Runs for every finished page, so the spinner shown in shouldOverrideUrlLoading or
            // before loading always ends here.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView and true is returned so no other app
            // takes it; the WebView is hidden as soon as the return URL is requested.
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            if (url.equals(homeUrl) || url.equals(homeUrl)) {
                webView.setVisibility(View.GONE);
            }
            return true;
        }
    }

    /**
     * Builds the renewal plan: the total as text (300.0 becomes "300.0"), status "1", the count
     * text from onClick, the selected plan's name and id, and payerName. It sends the result as
     * Gson JSON through orderRequester.
     */
    private void submitTransaction() {
        PaymentPlan plan = new PaymentPlan();
        plan.setAmount(String.valueOf(totalAmount));
        plan.setPlanStatus("1");
        plan.setTotalStudent(studentCountText);
        plan.setPaymentName(planName);
        plan.setUniqueId(payerName);
        plan.setPlanId(planId);
        Gson serializer = new Gson();
        String dataRequest = serializer.toJson(plan);
        orderRequester.submitRenewalRequest(dataRequest);

    }

    /**
     * Same plan fields as the renewal but without a unique id, attached to schoolInfo and sent
     * with it; onClick only calls this when schoolInfo is non-null.
     */
    public void submitSubscription() {
        PaymentPlan plan = new PaymentPlan();
        plan.setAmount(String.valueOf(totalAmount));
        plan.setPlanStatus("1");
        plan.setTotalStudent(studentCountText);
        plan.setPaymentName(planName);
        plan.setPlanId(planId);
        schoolInfo.setSubscriptionPayment(plan);

        paymentPresenter.registerSchool(schoolInfo);
    }


    /**
     * Each selection stores the plan's name, id, per-student price and currency, then recomputes
     * the total against the current count.
     */
    private void bindPlanSelection() {
        planAdapter.setSelectionListener(new SubscriptionPlanAdapter.SubscriptionSelectListener() {
            @Override
            public void onPlanSelected(SubscriptionPlan subscriptionPlan) {

                planName = subscriptionPlan.getSubsPlan();

                planId = String.valueOf(subscriptionPlan.getId());

                pricePerStudent = subscriptionPlan.getPerStudentAmt();
                currency = subscriptionPlan.getCurrencyName();

                // An empty field keeps the previous studentCount, so switching plans reprices the
                // last count that parsed.
                if (!etNumberOfStudent.getText().toString().equals(""))
                    studentCount = Integer.parseInt(etNumberOfStudent.getText().toString());
                totalAmount = studentCount * pricePerStudent;
                tvAmount.setText(getString(R.string.txt_need_to_pay) + "  " + totalAmount + " " + currency);
            }
        });
    }

    /**
     * Creates a fresh SettingsPresenter on each call, separate from orderRequester.
     */
    public void requestPlansFor(String s) {
        new SettingsPresenter(this).getSubscriptionPlans(s);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {

            // Checks run in order: zero total, then count below 100, then empty or "0". With 50
            // students at any positive price the first check passes and the second stops it.
            if (totalAmount == 0.0) {

                CommonUtils.showSnackbar(rrTop, getString(R.string.error_amount_should_not_be_less), 0);

            } else if (Integer.parseInt(etNumberOfStudent.getText().toString().trim()) < 100) {
                CommonUtils.showSnackbar(rrTop, getString(R.string.error_student_not_less), 0);

            } else if (etNumberOfStudent.getText().toString().trim().equals("") || etNumberOfStudent.getText().toString().trim().equals("0")) {
                CommonUtils.showSnackbar(rrTop, getString(R.string.error_student_should_not_be_0), 0);
            } else {
                // On the renewal path without login data the click does nothing and shows no
                // message.
                if (isRenew) {
                    if (loginResponse != null) {
                        studentCountText = etNumberOfStudent.getText().toString().trim();
                        llSubscriptionPlan.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        loadPaymentPage();
                    }
                } else {
                    if (schoolInfo != null) {
                        studentCountText = etNumberOfStudent.getText().toString().trim();
                        // The plan form is hidden before the registration is sent, so the result
                        // snackbars anchor on a hidden layout.
                        llSubscriptionPlan.setVisibility(View.GONE);
                        submitSubscription();
                    } else {
                        CommonUtils.showSnackbar(rrTop, getString(R.string.txt_school_info_not_found), 0);
                    }
                }
            }
        }
    }


    /**
     * Enables zoom and JavaScript, installs SubscriptionWebViewClient so the return and cancel
     * pages are caught, and builds the query by joining payerName, planName, totalAmount and both
     * return URLs.
     */
    private void loadPaymentPage() {
        if (payerName != null) {
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webView.setWebViewClient(new SubscriptionWebViewClient());
            webSettings.setJavaScriptEnabled(true);
            String pa_pal = "https://www.sandbox.paypal.com/cgi-bin/webscr?cmd=_xclick&business=merchant@shop.example&" +
                    "first_name=" + payerName + "&item_name=" + planName + "&amount=" + totalAmount + "&return=" + homeUrl
                    + "&cancel_return=" + reportingUrl;
            webView.loadUrl(pa_pal);
        }
    }

    @Override
    public void onDeleted(BaseResponse errorResponse) {
        // On success the message stays until OK, which opens LoginActivity with
        // FLAG_ACTIVITY_CLEAR_TOP; an error response shows nothing.
        if (!errorResponse.isError()) {
            final Snackbar snackbar = Snackbar.make(llSubscriptionPlan, errorResponse.getMessage(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SubscriptionPlanActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            snackbar.setActionTextColor(Color.RED);
            // Changing message text color
            TextView tv = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    @Override
    public void onSaved(BaseResponse response) {
        // Same success handling as onDeleted: an indefinite snackbar whose OK opens LoginActivity
        // with FLAG_ACTIVITY_CLEAR_TOP.
        if (!response.isError()) {
            final Snackbar snackbar = Snackbar.make(llSubscriptionPlan, response.getMessage(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SubscriptionPlanActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            snackbar.setActionTextColor(Color.RED);
            // Changing message text color
            TextView tv = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    @Override
    public void onFinish() {
        // Closes the dialog that showProgress opened.
        dismissLoader();
    }

    public void dismissLoader() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses any showing dialog first, logging failures so they don't stop the call, then shows
     * the same fragment again under the "Subscription" tag.
     */
    public void showSubscriptionDialog() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null) {

            loadingDialog.show(getSupportFragmentManager(), "Subscription");

        }
    }

    @Override
    public void showProgress() {
        showSubscriptionDialog();
    }
}
