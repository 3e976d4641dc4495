/*
 * Static and instance helpers for the app's screens: they build dialogs from one shared layout
 * (R.layout.alert_dialog_layout) with a blinking status image, decode Base64 images, rescale and
 * save photos as JPEG, encrypt strings with AES-CBC into Base64, check emails, convert between
 * date formats and fill month and year pickers. The dialog helpers pass the Dialog to a callback;
 * only the timed dialog closes itself. The date, language, preference and logging helpers are
 * instance methods, so callers need a CommonUtils object for them. The public static collections
 * and cachedBitmap are shared process-wide, and clearUserPreferences resets cachedBitmap along
 * with two preference files.
 */
package model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.melmetra.queenmary.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import model.value.ImageSource;
import model.value.Language;
import model.value.LogLevel;

import app.dialog.DialogCallback;
import app.dialog.DialogResultCallback;

import entity.AllotmentSelection;
import entity.AssignmentEntity;
import entity.SectionItem;

import androidx.appcompat.app.AlertDialog;

public class CommonUtils {
    /**
     * The field is public and not final, so any caller can reassign it for every other user of the
     * class.
     */
    public static String yesValue="YES";

    /**
     * These static collections live for the whole process and are shared by all callers; HashMap
     * and ArrayList are not synchronized, so they should be touched from one thread.
     */
    public static Map<String, List<SectionItem>> itemsByKey = new HashMap<>();
    public static Map<String, List<AllotmentSelection>> listsByKey = new HashMap<>();
    public static List<AllotmentSelection> itemList = new ArrayList<>();
    public static List<AssignmentEntity> entryList = new ArrayList<>();

    /**
     * Builds a new map on each call, so callers may change it freely; LinkedHashMap keeps
     * insertion order, so iteration gives Theory before Compulsory.
     */
    public static LinkedHashMap<String, String> getCourseTypes() {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("Theory", "1");
        hashMap.put("Compulsory", "2");
        return hashMap;
    }
    /** Closes a stream left open by a failed download; null and a failing close are ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Gives a parent's attendance pickers their items: the twelve month names, each put in
     * monthNumbers with its number from 1, and the years of the calendar's range, or this year
     * when the range has no dates.
     */
    public static void fillMonthAndYearPickers(Context context, MaterialCalendarView calendarView,
            Spinner monthPicker, Spinner yearPicker, Map<String, String> monthNumbers) {
        // getMonths() returns thirteen entries, the last one empty for calendars with a thirteenth
        // month, so the loop below stops at twelve.
        String[] monthNames = new DateFormatSymbols().getMonths();
        for (int i = 0; i < 12; i++) {
            // Each month name maps to its 1-based number, so January maps to "1" and December to
            // "12"; an existing key is overwritten rather than duplicated.
            monthNumbers.put(monthNames[i], String.valueOf(i + 1));
        }
        // If the calendar has no minimum or maximum, that end falls back to today, so with neither
        // set the year list holds just the current year.
        CalendarDay firstDay = calendarView.getMinimumDate() != null ? calendarView.getMinimumDate() : CalendarDay.today();
        CalendarDay lastDay = calendarView.getMaximumDate() != null ? calendarView.getMaximumDate() : CalendarDay.today();
        List<String> years = new ArrayList<>();
        for (int year = firstDay.getYear(); year <= lastDay.getYear(); year++) {
            years.add(String.valueOf(year));
        }
        // The month picker lists the map's keys in its iteration order, so it shows calendar order
        // only when the caller passes an ordered map such as a LinkedHashMap.
        monthPicker.setAdapter(new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(monthNumbers.keySet())));
        yearPicker.setAdapter(new ArrayAdapter<>(context, R.layout.style_listview, years));
    }

    public static boolean isValidEmail(String emailAddress) {
        Pattern emailValidator = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        Matcher matcher = emailValidator.matcher(emailAddress);
        return matcher.matches();
    }

    /**
     * With PKCS5 padding the output is always a whole number of 16-byte blocks, so a 5-byte input
     * gives 16 bytes and a 16-byte input gives 32.
     */
    private static byte[] encryptAes(byte[] input,byte[] ivAndKey,byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ivAndKey, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }
    /**
     * Unlike decodeUserImage this catches nothing: malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, and bytes that aren't an image make decodeByteArray return null.
     */
    public static Bitmap decodeBase64Bitmap(String base64Image){
        byte[] bytes = Base64.decode(base64Image,Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
        return bitmap;
    }
    public static Bitmap decodeUserImage(String encryptedImage,Context c) {
        // A null or empty string skips decoding and goes straight to the default avatar.
        if (encryptedImage != null && !encryptedImage.equals("")) {
            try {
                byte[] decodedString = Base64.decode(encryptedImage, Base64.DEFAULT);
                // Only a thrown exception, such as malformed Base64, reaches the fallback;
                // decodeByteArray returns null without throwing for bytes that aren't an image,
                // and that null is returned as is.
                return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
        }
        // empty input or a decoding failure falls back to the default avatar
        return BitmapFactory.decodeResource(c.getResources(),R.drawable.ic_default_user);
    }

    /**
     * Always yields exactly 16 bytes for AES-128: a longer UTF-8 encoding is cut to its first 16
     * bytes, and a 5-byte one is followed by 11 zero bytes.
     */
    private static byte[] toFixedKeyBytes(String keyString) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] original = keyString.getBytes("UTF-8");
        System.arraycopy(original, 0, keyBytes, 0, Math.min(original.length, keyBytes.length));
        return keyBytes;
    }


    // here encrypted value generation
    public static String encryptString(String text) {
        String IV_KEY = "AES_KEY_PLACEHOLDER";

        String value = "0";

        try {

            byte[] original;
            // A null text throws here and is caught below, so it also yields "0".
            original = text.getBytes("UTF-8");


            // we will use just first 16 bytes from IV && key to have a 128 AES
            byte[] ivAndKey = toFixedKeyBytes(IV_KEY);

            byte[] encrypt;
            // The same 16 bytes serve as both key and IV, so equal input text always produces
            // equal output.
            encrypt = encryptAes(original, ivAndKey, ivAndKey);
            // Base64.DEFAULT wraps long output and ends it with a line break, so that break is
            // part of the returned value.
            value = Base64.encodeToString(encrypt, Base64.DEFAULT);

        } catch (Exception e) {
            // any failure yields "0"
        }

        return value;
    }

    /**
     * The annotation only tells lint that createCircularReveal needs API 21; callers on older
     * devices must avoid this method themselves.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void animateReveal(View rootView, boolean reveal, final AlertDialog dialog) {
        final View myView = rootView.findViewById(R.id.reveal_view);
        // The width and height are zero until the view has been laid out, which would give a zero
        // radius.
        int x = myView.getWidth();
        int y = myView.getHeight();
        float startRadius = 0.0F;
        // Half the diagonal, so the circle centred on the view reaches its corners: for 400 by
        // 300, 40000 plus 22500 is 62500, whose square root is 250, half of the 500 diagonal.
        float endRadius = (float) Math.sqrt(x * x / 4 + y * y / 4);

        if (reveal) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(myView, x / 2, y / 2, startRadius, endRadius);

            // The view must be visible when the animation starts, or the reveal draws nothing.
            myView.setVisibility(View.VISIBLE);
            revealAnimator.start();

        } else {
            // Swapping the radii shrinks the circle from the corners to the centre.
            Animator anim = ViewAnimationUtils.createCircularReveal(myView, x / 2, y / 2, endRadius, startRadius);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The dialog is dismissed only after the shrink has finished, so the hide
                    // animation plays out before the window closes.
                    dialog.dismiss();
                    myView.setVisibility(View.INVISIBLE);

                }
            });
            anim.start();
        }
    }

    /**
     * Asks a yes/no question about attendance on a holiday; the method never dismisses the dialog
     * itself, so the callback owns closing it.
     */
    public static void showConfirmDialog(Context context, final DialogResultCallback callback) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and touches outside do nothing and only the two buttons
        // end the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView img = dialog.findViewById(R.id.img_success);
        TextView errorTitle = dialog.findViewById(R.id.error_title);
        TextView text = dialog.findViewById(R.id.error_message);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        String btn_content = context.getString(R.string.yes);
        btn_ok.setText(btn_content);
        btn_cancel.setText(context.getString(R.string.no));
        errorTitle.setVisibility(View.GONE);
        text.setText(context.getString(R.string.message_holiday_attendance));

        btn_ok.setVisibility(View.VISIBLE);
        btn_cancel.setVisibility(View.VISIBLE);
        img.setVisibility(View.GONE);


        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        img.startAnimation(anim);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean is false for Yes and true for No, so callbacks must read it that way
                // round.
                callback.onDialogResult(dialog, false);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDialogResult(dialog, true);

            }
        });

        dialog.show();
    }

    /**
     * Shows a message with a success or error icon that closes by itself; it is also cancelable,
     * so the user can close it first.
     */
    public static void showTimedMessageDialog(Context context, String msg, boolean isError) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_dialog_layout);
        ImageView img = dialog.findViewById(R.id.img_success);
        TextView text = dialog.findViewById(R.id.error_message);
        text.setText(msg);
        int dimg = isError ? R.drawable.ic_error : R.drawable.ic_success;
        img.setImageResource(dimg);


        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        img.startAnimation(anim);

        // Runs for 3000 ms; ticks every 500 ms do nothing, and onFinish dismisses the dialog about
        // three seconds after start.
        CountDownTimer timer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        };
        timer.start();
        dialog.show();
    }


    /**
     * Shows a one-button message with a success or error icon; the dialog is not cancelable and
     * stays open until the callback closes it.
     */
    public static void showAlertDialog(Context context, String title, String msg, boolean isError, final DialogCallback callback) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView img = dialog.findViewById(R.id.img_success);
        TextView errorTitle = dialog.findViewById(R.id.error_title);
        TextView text = dialog.findViewById(R.id.error_message);
        LinearLayout ll_btnView = dialog.findViewById(R.id.ll_button_view);
        ll_btnView.setGravity(17);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.VISIBLE);
        errorTitle.setVisibility(View.VISIBLE);

        // An empty title hides the title view; title must not be null, because equals is called on
        // it.
        if (title.equals("")) {
            errorTitle.setVisibility(View.GONE);
        }

        text.setText(msg);
        errorTitle.setText(title);
        int dimg = isError ? R.drawable.ic_error : R.drawable.ic_success;
        img.setImageResource(dimg);


        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        img.startAnimation(anim);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not dismiss the dialog; the callback receives it and must close
                // it.
                callback.onDialog(dialog);
            }
        });

        dialog.show();
    }


    /**
     * Decodes the picture at full size, scales it by the rule below and writes it as JPEG; the
     * callback gets the saved path and file name only when writing succeeds.
     */
    public static void compressAndSaveImage(ImageSource imageSource, String picturePath, int height,FileSaveCallback callback) {
        Log.e("File Path",picturePath+" ");
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        if (bitmap != null) {
            int i = 800;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // Only images larger than 800 on both sides shrink, by a quarter; if a side then drops
            // to 800 or below, both are rescaled so the shorter side is 800. 4000x3000 becomes
            // 1000x750, then 1066x800; 6000x4000 becomes 1500x1000 and stays; 700x2000 is left as
            // is.
            if (w > i && h > i) {
                w = w / 4;
                h = h / 4;
                if (w <= i || h <= i) {
                    int m = Math.min(w, h);
                    w = w * i / m;
                    h = h * i / m;
                }
            }
            try {


                File f = null;

                String fileName = "";
                // A gallery pick is written as a new IMG_yyyyMMdd_HHmmss.jpg in the public
                // Downloads folder, and a file with the same name from that same second is deleted
                // first.
                if (imageSource == ImageSource.GALLERY) {
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageFileName = "IMG_" + timeStamp + ".jpg";
                    fileName = imageFileName;


                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    f = new File(dir, imageFileName);
                    if (f.exists()) {
                        f.delete();
                    }
                } else {
                    // Any other source overwrites the original file at picturePath with the scaled
                    // copy.
                    f = new File(picturePath);
                    fileName = f.getName();
                }
                Bitmap saveImageBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                FileOutputStream fos = new FileOutputStream(f);
                // Quality 100 keeps the most detail, so the size saving comes only from the
                // scaling.
                saveImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                picturePath = f.getAbsolutePath();
                callback.onImageSaved(picturePath,fileName);
            } catch (IOException e) {
                // On an IOException the error is logged and the callback is never called; an
                // undecodable file also ends without a callback.
                Log.e("ExceptionNNNN",e.toString()+" ");
            }

        }
    }


    /**
     * Does the same scaling and saving as compressAndSaveImage and reports through the callback
     * only on success.
     */
    public static void saveScaledBitmap(ImageSource imageSource, String picturePath,FileSaveCallback callback) {
        Log.e("File Path",picturePath+" ");
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        // A file that can't be decoded ends here silently, without calling the callback.
        if (bitmap == null) {
            return;
        }
        int i = 800;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Same rule as above: 1200x900 becomes 300x225, then 1066x800.
        if (w > i && h > i) {
            w = w / 4;
            h = h / 4;
            if (w <= i || h <= i) {
                int m = Math.min(w, h);
                w = w * i / m;
                h = h * i / m;
            }
        }
        try {


            File f = null;

            String fileName="";
            if (imageSource == ImageSource.GALLERY) {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = "IMG_" + timeStamp + ".jpg";
                fileName = imageFileName;


                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                f = new File(dir, imageFileName);
                if (f.exists()) {
                    f.delete();
                }
            } else {
                f = new File(picturePath);
                fileName = f.getName();
            }
            Bitmap saveImageBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            FileOutputStream fos = new FileOutputStream(f);
            saveImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            picturePath = f.getAbsolutePath();
            callback.onImageSaved(picturePath,fileName);
        } catch (IOException e) {
            Log.e("ExceptionNNNN",e.toString()+" ");
        }


    }


    /**
     * Reports a saved image: the absolute path written and the bare file name.
     */
    public interface FileSaveCallback{
        void onImageSaved(String imagePath,String imageName);
    }

    /**
     * A null view is ignored, so callers may pass a view that might not exist.
     */
    public static void showSnackbar(View view, String message, int length) {
        if (view != null) {
            Snackbar.make(view, message, length).show();
        }
    }



    /**
     * Like showAlertDialog, but the title is always shown, even when empty, and the dialog stays
     * open until the callback closes it.
     */
    public static void showNoInternetDialog(Context context, String title, String msg, boolean isError, final DialogCallback callback) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_layout);
        ImageView img = dialog.findViewById(R.id.img_success);
        TextView errorTitle = dialog.findViewById(R.id.error_title);
        TextView text = dialog.findViewById(R.id.error_message);
        LinearLayout ll_btnView = dialog.findViewById(R.id.ll_button_view);
        ll_btnView.setGravity(17);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.VISIBLE);
        errorTitle.setVisibility(View.VISIBLE);

        text.setText(msg);
        errorTitle.setText(title);
        // The image is fixed to the no-internet drawable.
        int dimg = R.drawable.no_internet;
        img.setImageResource(dimg);


        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        img.startAnimation(anim);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDialog(dialog);
            }
        });

        dialog.show();
    }


    /**
     * Turns dd-MM-yyyy text into yyyy-MM-dd, returning an empty string when parsing fails.
     */
    public String dmyToIsoDate(String date) {
        try {

            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
            // into a later date instead of failing, and trailing text after the date is ignored.
            Date date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
            return new SimpleDateFormat("yyyy-MM-dd").format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }




    /**
     * Parses yyyy-MM-dd text; unparsable text gives null, so callers must check for it.
     */
    public Date parseIsoDate(String isoDate) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(isoDate);
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * Turns dd/MM/yyyy into dd-MM-yyyy; failure gives an empty string.
     */
    public String convertSlashDateToDash(String date) {

        try {
            Date sourceDate = new SimpleDateFormat("dd/MM/yyyy").parse(date);
            return new SimpleDateFormat("dd-MM-yyyy").format(sourceDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same conversion as dmyToIsoDate, but failure gives null instead of an empty string.
     */
    public String dmyToIsoDateOrNull(String dmy) {
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(dmy);
            // Formatting with Locale.UK keeps ASCII digits in the output whatever the device
            // locale is.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Builds a new one-entry list on each call.
     */
    public List<Language> getLanguages() {
        List<Language> languages = new ArrayList<>();
        languages.add(new Language("en", "English(United State)"));
        return languages;
    }


    /**
     * Clears user-related data from SharedPreferences and resets cached image.
     *
     * @param context App context
     */
    public void clearUserPreferences(Context context) {
        // Drops the shared static image so the next user doesn't see the previous one.
        cachedBitmap = null;

        // Clear SP_USER_INFO
        SharedPreferences userPreferences = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = userPreferences.edit();
        userEditor.clear();
        // apply() changes the in-memory preferences at once and writes to disk in the background.
        userEditor.apply();

        // Clear SP_SELECTED_CHILD
        SharedPreferences childPreferences = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        SharedPreferences.Editor childEditor = childPreferences.edit();
        childEditor.clear();
        childEditor.apply();
    }

    /**
     * Sends the message to the matching Log method; a level without a case here logs nothing, and
     * a null level throws when the switch reads it.
     */
    public void logByLevel(LogLevel level, String tag, String message) {
        switch (level) {
            case LOG_D:
                Log.d(tag, message);
                break;
            case LOG_W:
                Log.w(tag, message);
                break;
            case LOG_V:
                Log.v(tag, message);
                break;
            case LOG_I:
                Log.i(tag, message);
                break;
            case LOG_E:
                Log.e(tag, message);
                break;
        }
    }

    /**
     * Shared by all instances and callers; clearUserPreferences sets it back to null.
     */
    public static Bitmap cachedBitmap = null;
}
