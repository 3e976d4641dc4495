/*
 * Shows an image passed as encoded bytes in the USER_IMAGE extra, and closes when the user touches
 * outside the window.
 */
package viewImpl.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

public class ImageActivity extends AppCompatActivity {

    @BindView(R.id.iv_messanger)
    ImageView ivMessanger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);

        // The extra must be present, since its length is read; bytes that cannot be decoded give a
        // null bitmap and an empty view.
        byte[] byteArray = getIntent().getByteArrayExtra("USER_IMAGE");
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        ivMessanger.setImageBitmap(bmp);

    }
}
