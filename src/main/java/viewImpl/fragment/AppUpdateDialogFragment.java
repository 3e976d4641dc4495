package viewImpl.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import view.callback.ParamView;

import viewImpl.activity.MyApplication;

/**
 * Dialog that asks the user to update the app from the store.
 */
public class AppUpdateDialogFragment extends DialogFragment implements View.OnClickListener
{
    @BindView(R.id.tv_update_app)
    TextView tvUpdateApp;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;


    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // The cast throws ClassCastException when the host activity does not implement ParamView.
        final ParamView activity = (ParamView)getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View dialogView = inflater.inflate(R.layout.dialog_update_instruction, null);

        MyApplication.getInstance().trackScreen("AppUpdateDialog");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with setCancelable(true), the back key can still cancel the dialog, but touches
        // outside it cannot.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
        ButterKnife.bind(this, dialogView);

        // A null transformation method removes any style transformation such as all-caps, so the
        // text shows as written.
        tvUpdateApp.setTransformationMethod(null);
        tvDismiss.setTransformationMethod(null);


        tvUpdateApp.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);


        return dialogView;
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_update_app:
                openPlayStore();
                break;
            case R.id.tv_dismiss:
                // The host is finished only when the host activity is non-null.
                if (getActivity() != null)
                {

                    // Finishing the host also tears down this dialog with it.
                    getActivity().finish();
                }
                break;


        }
    }

    private void openPlayStore()
    {

        // The running app's package name selects its own listing.
        invokeStore(getActivity().getPackageName());

    }

    private void invokeStore(String packageName)
    {
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


}
