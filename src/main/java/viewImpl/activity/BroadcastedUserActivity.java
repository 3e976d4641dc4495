/*
 * Shows one sent message (its subject, its text and an attached image, all taken from the
 * launching intent) and lists who received it. onCreate needs a nonzero MESSAGE_ID extra; without
 * one it shows an error and closes. With one, it asks a StatementPresenter for the receivers, and
 * onMessagesLoaded fills the count line and the list. Tapping the image opens ImageViewActivity
 * with the stored file path.
 */
package viewImpl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import com.squareup.picasso.Picasso;

import model.CommonUtils;
import model.value.ProgressDialogFragment;
import model.value.MessageData;
import model.value.DeviceInfo;
import model.value.BaseResponse;

import view.callback.FeeView;

import app.presenter2.StatementPresenter;

import viewImpl.adapter.ReceivedMessageAdapter;

public class BroadcastedUserActivity extends AppCompatActivity implements FeeView
{
    /**
     * Set from the FILEPATH extra; used both for loading the image and for the image tap.
     */
    String filePath = "";

    // View initialization
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_receivers)
    RecyclerView rvReceivers;
    @BindView(R.id.cl_broadcast_user)
    ConstraintLayout clBroadcastUser;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.imgFile)
    ImageView imgFile;
    

    private DeviceInfo networkHelper;
    private ProgressDialogFragment loader;
    
    // Helper method
    /**
     * load all receivers of selected message
     *
     * @param messageId id of the message
     */
    private void loadReceivers(int messageId)
    {
        // Builds a new presenter for each call, with this activity as the view it reports to.
        new StatementPresenter(BroadcastedUserActivity.this).loadMessageReceivers(messageId);
    }
    
    /**
     * Dismisses the loader and shows it again under this class's simple name; a failure in show is
     * ignored.
     */
    @Override
    public void refreshScreen()
    {
        try
        {
            if (loader != null)
            {
                loader.dismiss();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (loader != null)
                loader.show(getSupportFragmentManager(), BroadcastedUserActivity.this.getClass().getSimpleName());
        }
        catch (Exception exe)
        {
        
        }
    }
    
    @Override
    public void hideLoader()
    {
        if (loader != null)
        {
            loader.dismiss();
        }
    }
    
    /**
     * Shows the response's message text in a snackbar.
     */
    @Override
    public void onFeeResponse(BaseResponse message)
    {
        CommonUtils.showSnackbar(clBroadcastUser, message.getMessage(), -1);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcasted_user);
        // Butter knife binding
        ButterKnife.bind(this);
        
        // Set tool bar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            // Set title of toolbar
            getSupportActionBar().setTitle(getString(R.string.title_broadcast_reciver));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        
        networkHelper = new DeviceInfo(getApplicationContext());
        loader = new ProgressDialogFragment();
        
        // A missing extra also reads as 0 and takes the error path.
        int messageId = getIntent().getIntExtra("MESSAGE_ID", 0);
        if (messageId == 0)
        {
            // show error message
            CommonUtils.showSnackbar(clBroadcastUser, getString(R.string.error_some_thing_went_wrong), -1);
            // finish does not end onCreate, so return before loadReceivers runs.
            finish();
            return;
        }
        
        tvMessage.setText(getIntent().getStringExtra("MESSAGE"));
        tvSubject.setText(getIntent().getStringExtra("SUBJECT"));
        filePath = getIntent().getStringExtra("FILEPATH");
        // The layout manager is set before the receivers are requested, so the adapter has one
        // once it arrives.
        rvReceivers.setLayoutManager(new LinearLayoutManager(BroadcastedUserActivity.this));
        loadReceivers(messageId);
        // Picasso loads the image from filePath and shows the no_image drawable if loading fails.
        Picasso.with(BroadcastedUserActivity.this).load(filePath).error(R.drawable.no_image).into(imgFile);
    
        imgFile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When the path equals this fixed folder address with no file name, "1" is sent in
                // its place.
                if(filePath.equals("https://media-storage.example/uploads/"))
                {
                    filePath = "1";
                }
                Bundle b = new Bundle();
                b.putString("BUNDLE_IMAGE_URL", filePath);
                Intent in = new Intent(BroadcastedUserActivity.this, ImageViewActivity.class);
                // Started with FLAG_ACTIVITY_NEW_TASK.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtras(b);
                startActivity(in);
            }
        });
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Get id of selected menu item
        int id = item.getItemId();
        // check when user click on back button of toolbar
        if (id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onMessagesLoaded(MessageData messageData)
    {
        // Null data or a null detail list shows an error, and the receiver list stays empty.
        if (messageData == null || messageData.getMessageDetail() == null)
        {
            CommonUtils.showSnackbar(clBroadcastUser, getString(R.string.error_some_thing_went_wrong), -1);
        }
        else
        {
            // The count line uses the size of the detail list; for example, 12 receivers put 12
            // between the two strings.
            tvUserCount.setText(getString(R.string.below) + " " + messageData.getMessageDetail().size() + " " + getString(R.string.recive_your_message));
            // The adapter also receives the SUBJECT extra from the launching intent.
            ReceivedMessageAdapter receivedMessageAdapter = new ReceivedMessageAdapter(BroadcastedUserActivity.this, messageData.getMessageDetail(), getIntent().getStringExtra("SUBJECT"));
            rvReceivers.setAdapter(receivedMessageAdapter);
        }
    }
}
