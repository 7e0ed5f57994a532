/*
 * Acts as the app's Application class and sets up shared state at launch: the preference helper,
 * the instance used by getContexts, the icon library and, below Android 10, the day/night mode. It
 * also holds static helpers for dialogs, network checks, bitmap scaling, hashing, date text,
 * country settings, the clipboard and API tokens. Every dialog helper uses the one static mDialog
 * slot, so showing any of them dismisses the last, and removeCustomProgressDialog closes whichever
 * is current. For tokens, a cached token and expiry are read from PreferenceHelper; when they are
 * missing or expired, a login form is posted through OkHttp. requestToken runs that call in place
 * or queues it depending on the thread, and the volatile access_token carries the result back to
 * callers.
 */
package com.cyrorio.corporate.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.settings.SettingsFragment;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.iconics.Iconics;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AppUtils extends MultiDexApplication {
    /**
     * One slot shared by every dialog helper in this class, message and progress dialogs alike;
     * each show call dismisses what it holds first, so only the newest of these dialogs is
     * tracked.
     */
    private static Dialog mDialog;
    /**
     * Written by the token callbacks, which may run on OkHttp's threads, and returned by
     * getToken_2 and getTokenFresh; volatile so a reader on another thread sees the latest write.
     * It is "" until a token is received or read from preferences.
     */
    private static volatile String access_token = "";
    /**
     * Set in onCreate and set again by getTokenFresh and the country helpers; countryIds and
     * getToken_2 read it without taking a Context, so one of those must have run first.
     */
    private static PreferenceHelper preferenceHelper;
    private static AppUtils singletonInstance;
    /**
     * Last sizes recorded by the layout listeners in viewHeight and viewWidth, shared by all views
     * passed to them.
     */
    static int vHeight;
    static int vWidth;
    /**
     * Set only by the one-argument constructor; isConnectedToInternet and setAutoCompleteAdapter
     * read it, so on an instance built with the no-argument constructor they get a null context.
     */
    Context context;

    public AppUtils(){
    }

    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns 1 only for the exact, case-sensitive "Child" and 0 for any other text; a null
     * argument throws at the hashCode call.
     */
    public static int getPassengerType(String passengerType) {
        passengerType.hashCode();
        return !passengerType.equals("Child") ? 0 : 1;
    }

    /**
     * Runs once when the process starts, before any activity, so the static fields set here are
     * ready for the helpers below.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        preferenceHelper = PreferenceHelper.getInstance(getApplicationContext());
        // getContexts reads this instance, so it only works after this assignment.
        singletonInstance = this;
        Iconics.init(this);
        // Below Android 10 the mode is chosen here: a stored explicit NO or YES wins; any other
        // stored value falls back to the hour-based checkNightMode. That choice is made only once,
        // at launch, in this method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int modes = preferenceHelper.getIntValue(SettingsFragment.Companion.getNIGHT_DAY_MODE());
            if (modes == AppCompatDelegate.MODE_NIGHT_NO || modes == AppCompatDelegate.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(modes);
            } else if (checkNightMode()) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    public static Context getContexts() {
        // Throws NullPointerException if called before onCreate has set singletonInstance.
        return singletonInstance.getApplicationContext();
    }

    /**
     * The context is cast to AppCompatActivity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void showAlert(Context context, String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Showing is skipped for a finishing activity so no dialog window is attached to an
        // activity that is going away.
        if (!((AppCompatActivity) context).isFinishing()) {
            alertDialog.show();
        }
    }

    public void showNetworkError(Context context) {
        showAlert(context, "Network Error", "Please check your network settings and try again");
    }

    public boolean isExternalStorageWritable() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED, the only state treated as writable;
        // a read-only mount reports a different state and gives false.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    public boolean isConnectedToInternet() {
        boolean connected = false;
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Only the active network is
        // checked, unlike isNetworkAvailable, which scans every network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Doubles the factor while half of each side, divided by it, still exceeds the request, so the
     * result is a power of two. Example: 4000x3000 asked at 1000x750 gives halves 2000x1500; with
     * 1 both exceed, so it becomes 2; then 2000/2 = 1000 is not above 1000, so 2 is returned and
     * decoding yields 2000x1500. An image already within the request returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * maxLength must be at least 3, or subSequence gets a negative end. For maxLength = 10 and 15
     * chars, the first 7 chars plus "..." are shown, 10 in total. The length filter also caps later
     * edits to maxLength chars.
     */
    public static void setTextViewTextLimit(TextView textView, CharSequence charSequence, int maxLength) {
        if (charSequence.length() > maxLength) {
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            StringBuilder sb = new StringBuilder();
            sb.append(charSequence.subSequence(0, maxLength - 3));
            sb.append("...");
            textView.setText(sb.toString());
            return;
        }
        textView.setText(charSequence);
    }

    // Writes each byte as two lowercase hex digits, high nibble first.
    private static String convertToHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        while (i < bytes.length) {
            int halfIndex = 0;
            int halvesPerByte = 2;
            // The first pass uses the high nibble; the loop's update step then loads the low
            // nibble, and halfIndex stops it after two digits. Example: byte -81 has high nibble
            // 10, giving 'a', and low nibble 15, giving 'f', so it becomes "af".
            for (int halfByte = (bytes[i] >>> 4) & 15; halfIndex < halvesPerByte; halfByte = bytes[i] & 15) {
                if (halfByte < 0 || halfByte > 9) {
                    // 97 is 'a' and 48 is '0' in ASCII, so nibbles 10 to 15 become a to f and 0 to
                    // 9 become digits.
                    stringBuffer.append((char) ((halfByte - 10) + 97));
                } else {
                    stringBuffer.append((char) (halfByte + 48));
                }
                halfIndex++;
                halvesPerByte = 2;
            }
            i++;
        }
        return stringBuffer.toString();
    }

    /**
     * SHA-1 gives 20 bytes, so the returned text is 40 lowercase hex characters.
     */
    public static String getSHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        // ISO-8859-1 encodes each char as exactly one byte, so text.length() equals the byte count
        // and the whole string is hashed. Chars outside Latin-1 become '?' before hashing.
        messageDigest.update(text.getBytes(StandardCharsets.ISO_8859_1), 0, text.length());
        return convertToHex(messageDigest.digest());
    }

    /**
     * Two passes: the first, with inJustDecodeBounds set, only fills options with the image size
     * that calculateInSampleSize needs, without loading pixels; the second decodes scaled down by
     * that factor. Returns null if the file can't be decoded.
     */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns vWidth as it stands at call time. The listener records this view's width only on the
     * next global layout pass and removes itself after one run. So a call for a view not yet laid
     * out returns the latest width any earlier listener stored, or 0 if none has run.
     */
    public static int viewWidth(View view) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    AppUtils.vWidth = view.getWidth();
                }
            });
        }
        return vWidth;
    }

    /**
     * Works like viewWidth, but records and returns the height through vHeight.
     */
    public static int viewHeight(View view) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    AppUtils.vHeight = view.getHeight();
                }
            });
        }
        return vHeight;
    }

    public void setAutoCompleteAdapter(AutoCompleteTextView autoCompleteTextView, List<String> list) {
        // An empty list leaves any adapter already on the view in place; the adapter is built from
        // the instance context, so this needs the one-argument constructor.
        if (list.size() > 0) {
            autoCompleteTextView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, list));
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, even one that isn't the default; a
     * missing service or a null array gives false.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        if (allNetworkInfo != null) {
            for (int i = 0; i < allNetworkInfo.length; i++) {
                if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as the Activity overload, for callers holding only a Context.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        if (allNetworkInfo != null) {
            for (int i = 0; i < allNetworkInfo.length; i++) {
                if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean eMailValidation(String email) {
        if (email == null || email.length() == 0) {
            return false;
        }
        return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
    }

    @Deprecated
    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * context is cast to Activity. The dialog closes on back press, outside touch or OK.
     */
    public static void showDialogWindow(String msg, final Context context) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_window);
        // Empties the shared slot only when the dismissed dialog is still the one in it, so
        // closing an older dialog after a newer one replaced it keeps the newer reference.
        mDialog.setOnDismissListener(d -> { if (mDialog == d) mDialog = null; });
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        final TextView textView_ok = mDialog.findViewById(R.id.text_ok);
        final TextView text_msg = mDialog.findViewById(R.id.text_msg);
        // A null, empty or literal "null" (any case) message leaves whatever text the layout
        // supplies.
        if (msg != null && !TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase("null")) {
            text_msg.setText(msg);
        }
        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
        // The dialog stays in mDialog even when it isn't shown for a finishing activity.
        if (!((Activity) context).isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * Not cancelable, so OK is the only way out. It dismisses the dialog and starts onDismissClass
     * with NEW_TASK and CLEAR_TASK, which removes every other activity from the task, then
     * finishes the calling activity. context must be an Activity.
     */
    public static void showDialogWindowWithNextActivityX(String msg, Context context, Class onDismissClass) {
        final Activity mActivity = (Activity) context;
        final Context mContext = context;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_window);
        mDialog.setOnDismissListener(d -> { if (mDialog == d) mDialog = null; });
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        final TextView textView_ok = (TextView) mDialog.findViewById(R.id.text_ok);
        final TextView text_msg = (TextView) mDialog.findViewById(R.id.text_msg);
        if (msg != null && !TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase("null")) {
            text_msg.setText(msg);
        }
        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    Intent intentNext = new Intent(mContext, onDismissClass);
                    intentNext.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intentNext);
                    mActivity.finish();
                }
            }
        });
        if (!mActivity.isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * Returns an unshown builder; the caller adds buttons and calls show.
     */
    public static androidx.appcompat.app.AlertDialog.Builder showDialoger(AppCompatActivity activity, String msg) {
        return new androidx.appcompat.app.AlertDialog.Builder(activity).setMessage(msg);
    }

    public static androidx.appcompat.app.AlertDialog.Builder showDialoger(AppCompatActivity activity, View view) {
        return new androidx.appcompat.app.AlertDialog.Builder(activity).setView(view);
    }

    /**
     * Opens updateUrl with whatever app handles ACTION_VIEW and finishes the caller only if that
     * start succeeded. If startActivity throws, for example because nothing handles the URL, the
     * exception is recorded to Crashlytics, a toast is shown and the activity stays open.
     */
    public static void redirectStore(String updateUrl, AppCompatActivity appCompatActivity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appCompatActivity.startActivity(intent);
            appCompatActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            showToast("An error occurred in opening Google Playstore", appCompatActivity);
        }
    }


    /**
     * Same flow as showDialogWindow with the dialog_window_danfo layout, but inside a try, so any
     * failure is logged and recorded instead of thrown; that includes a ClassCastException when
     * context isn't an AppCompatActivity. The extra isDestroyed check also skips showing for a
     * destroyed activity.
     */
    public static void showDialogDanfo(String msg, Context context) {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_window_danfo);
            mDialog.setOnDismissListener(d -> { if (mDialog == d) mDialog = null; });
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            final TextView textView_ok = mDialog.findViewById(R.id.text_ok);
            final TextView text_msg = mDialog.findViewById(R.id.text_msg);
            if (msg != null && !TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase("null")) {
                text_msg.setText(msg);
            }
            textView_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK only dismisses; the dismiss listener then empties the shared slot.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
            if (!((Activity) context).isFinishing() && !((AppCompatActivity) context).isDestroyed()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Same as showDialogDanfo, using the dialog_window_lite layout.
     */
    public static void showDialogLite(String msg, Context context) {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_window_lite);
            mDialog.setOnDismissListener(d -> { if (mDialog == d) mDialog = null; });
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            final TextView textView_ok = mDialog.findViewById(R.id.text_ok);
            final TextView text_msg = mDialog.findViewById(R.id.text_msg);
            if (msg != null && !TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase("null")) {
                text_msg.setText(msg);
            }
            textView_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
            if (!((Activity) context).isFinishing() && !((AppCompatActivity) context).isDestroyed()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Draws a view that need not be attached into a new ARGB_8888 bitmap of its measured size;
     * context is cast to Activity to read the screen metrics.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The raw pixel counts are passed as measure specs; their mode bits are zero, which is
        // MeasureSpec.UNSPECIFIED, so the view picks its own size and the bitmap below takes that
        // measured size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Layout gives the view and its children positions before drawing; the canvas clips
        // drawing to the bitmap's bounds.
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // A view measured to zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Replaces whatever the shared slot holds, message dialogs included, with a progress dialog on
     * a transparent window; removeCustomProgressDialog closes it. context is cast to Activity.
     */
    public static void showCustomProgressDialog(Context context, String title, String detail, boolean cancelable) {
        removeCustomProgressDialog();
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_progress);
        ImageView progressImage = (ImageView) mDialog.findViewById(R.id.iv_dialog_progress);
        ((TextView) mDialog.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) mDialog.findViewById(R.id.tv_dialog_detail)).setText(detail);
        progressImage.setBackgroundResource(R.drawable.loading);
        // The background from R.drawable.loading is cast to AnimationDrawable, so that resource
        // has to be a frame animation or this line throws.
        final AnimationDrawable frameAnimation = (AnimationDrawable) progressImage.getBackground();
        mDialog.setCancelable(cancelable);
        // Starting from a posted runnable lets the animation begin once the view is attached;
        // setOneShot(false) keeps it looping.
        progressImage.post(new Runnable() {
            public void run() {
                frameAnimation.start();
                frameAnimation.setOneShot(false);
            }
        });
        if (!((Activity) context).isFinishing()) {
            mDialog.show();
        }
    }



    /**
     * Same as showCustomProgressDialog, with the dialog_progress_new layout and no frame animation
     * to start.
     */
    public static void showCustomProgressDialogNew(Context context, String title, String detail, boolean cancelable) {
        removeCustomProgressDialog();
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_progress_new);
        ((TextView) mDialog.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) mDialog.findViewById(R.id.tv_dialog_detail)).setText(detail);
        mDialog.setCancelable(cancelable);
        if (!((Activity) context).isFinishing()) {
            mDialog.show();
        }
    }


    /**
     * Closes whatever dialog the shared slot holds, not only progress dialogs. If dismiss throws,
     * the null assignment is skipped and the slot keeps the old dialog. Each catch prints the
     * exception and records it to Crashlytics.
     */
    public static void removeCustomProgressDialog() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (RuntimeException e2) {
            e2.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e2);
        } catch (Exception e3) {
            e3.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e3);
        }
    }

    /**
     * Reuses the cached token while its stored expiry is later than now; otherwise it requests a
     * new one. It reads preferenceHelper without taking it from context, so onCreate or another
     * helper must have set it.
     */
    public static String getToken_2(Context context) throws IOException {
        Log.e(AppUtils.class.getSimpleName(), "getToken(Context context)");
        // Concatenating with "" turns a null preference into the text "null", which is why the
        // checks below test for "null" rather than for null.
        String AppToken = "" + preferenceHelper.getAppToken();
        String AppTokenExpire = "" + preferenceHelper.getAppTokenExpiryTime();
        if (AppToken != null && !TextUtils.isEmpty(AppToken) && !AppToken.equalsIgnoreCase("null") && AppTokenExpire != null && !TextUtils.isEmpty(AppTokenExpire) && !AppTokenExpire.equalsIgnoreCase("null")) {
            // The stored expiry must match this pattern in the device's default locale, since day
            // and month names depend on it; text in any other shape fails to parse and leads to a
            // fresh request.
            SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
            Date date1 = new Date();
            try {
                date1 = sdf1.parse(AppTokenExpire);
            } catch (ParseException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                access_token = getTokenFresh(context);
                return access_token;
            }
            DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            Date date2 = new Date();
            try {
                // Formatting the current time and parsing it back drops the milliseconds, so the
                // two dates are compared to the second.
                date2 = dateFormat.parse(dateFormat.format(new Date()));
            } catch (ParseException e2) {
                e2.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e2);
                access_token = getTokenFresh(context);
                return access_token;
            }
            // Only an expiry strictly later than now reuses the cached token; an expiry equal to
            // or before now requests a new one.
            if (date1.compareTo(date2) > 0) {
                System.out.println("Date1 is after Date2");
                access_token = AppToken;
            } else if (date1.compareTo(date2) < 0) {
                System.out.println("Date1 is before Date2");
                access_token = getTokenFresh(context);
            } else if (date1.compareTo(date2) == 0) {
                System.out.println("Date1 is equal to Date2");
                access_token = getTokenFresh(context);
            } else {
                System.out.println("How to get here?");
                access_token = getTokenFresh(context);
            }
        } else {
            try {
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
                // With no usable cached token, this posts the login form inline instead of calling
                // getTokenFresh. On the main thread the method still returns before the response
                // arrives; off it, the response is read first (requestToken).
                requestToken(client.newCall(new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "login").post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=password&username=app.user@mail.example&password=YOUR_PASSWORD")).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("cache-control", "no-cache").build()), new Callback() {
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        Log.e(AppUtils.class.getSimpleName(), "Get token issue: " + e.getMessage());
                        call.cancel();
                    }

                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read in full once; a non-JSON body throws inside the try
                        // below and is recorded, leaving the stored token as it was.
                        String mMessageResponse = response.body().string();
                        if (mMessageResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(mMessageResponse);
                                // access_token is overwritten even when the field is absent, since
                                // optString then returns "". Only a non-empty, non-"null" value is
                                // stored, together with its ".expires" text for the next expiry
                                // check.
                                access_token = jsonObject.optString("access_token");
                                String expiresToken = jsonObject.optString(".expires");
                                if (!(access_token == null || access_token == null || TextUtils.isEmpty(access_token) || access_token.equalsIgnoreCase("null")) ) {
                                    AppLog.Log("TAG", "GetTokenN Response 2: token received");
                                    preferenceHelper.putAppToken(access_token);
                                    preferenceHelper.putAppTokenExpiryTime(expiresToken);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }
                });
            } catch (Exception e3) {
                e3.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e3);
            }
        }
        return access_token;
    }

    /**
     * Posts the login form to the base URL plus "login", with 60-second connect, write and read
     * timeouts. preferenceHelper is taken from context first, so the callback can store the result
     * without relying on onCreate.
     */
    public static String getTokenFresh(Context context) throws IOException {
        Log.e(AppUtils.class.getSimpleName(), "getToken Fresh: getting new token");
        preferenceHelper = PreferenceHelper.getInstance(context);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        // On the main thread the request is queued, so the value returned below is whatever
        // access_token held at call time and the callback later overwrites access_token and the
        // stored token and expiry. Off the main thread the callback has run before the return.
        requestToken(client.newCall(new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "login").post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=password&username=app.user@mail.example&password=YOUR_PASSWORD")).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("cache-control", "no-cache").build()), new Callback() {
            // On failure neither access_token nor the stored token changes, so the caller gets the
            // previous value.
            public void onFailure(Call call, IOException e) {
                call.cancel();
                e.printStackTrace();
                Log.e(AppUtils.class.getSimpleName(), "getToken Fresh: " + e.getMessage());
            }

            public void onResponse(Call call, Response response) throws IOException {
                String mMessageResponse = response.body().string();
                AppLog.Log("TAG", "GetTokenN Response received");
                if (mMessageResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(mMessageResponse);
                        // As in getToken_2's callback, a missing field still sets access_token to
                        // "" while nothing is stored.
                        access_token = jsonObject.optString("access_token");
                        String expiresToken = jsonObject.optString(".expires");
                        if (access_token != null && !TextUtils.isEmpty(access_token) && !access_token.equalsIgnoreCase("null")) {
                            AppLog.Log("TAG", "GetTokenN Response 2: token received");
                            preferenceHelper.putAppToken(access_token);
                            preferenceHelper.putAppTokenExpiryTime(expiresToken);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        });
        // On the main thread this is the token from before this request, or "" if none was ever
        // received in this process.
        return access_token;
    }

    /**
     * Off the main thread the token request runs at once and its callback is called before this
     * returns, so the caller gets the token it asked for; on the main thread it is queued.
     */
    private static void requestToken(Call call, Callback callback) {
        // myLooper is null on threads without a looper, so those threads, like any looper thread
        // other than the main one, take the blocking path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.enqueue(callback);
            return;
        }
        try {
            // An IOException thrown while onResponse reads the body is also routed to onFailure.
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    /**
     * A parse failure returns the current time, since date starts as new Date(); a null argument
     * throws at trim. Only the leading yyyy-MM-ddTHH:mm:ss part has to parse, so trailing text
     * such as fractional seconds is ignored.
     */
    public static Date formatDateString(String dob) {
        Date date = new Date();
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        String str = dob.trim();
        try {
            date = inputFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * A parse failure returns the input as given, untrimmed. Output is day-month-year with a
     * two-digit day (a day of 5 gives "05") and a month abbreviation in the default locale.
     */
    public static String formatDateStringToReadableString(String dob) {
        String str = dob;
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = new Date();
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
            str = outputFormat.format(inputFormat.parse(dob.trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same parsing and fallback as formatDateStringToReadableString, but the output leaves out the
     * year.
     */
    public static String formatDateStringToReadableStringNoYear(String dob) {
        String str = dob;
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = new Date();
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM");
            str = outputFormat.format(inputFormat.parse(dob.trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * month is 0-based like Calendar.MONTH: 0 gives "JAN" and 11 gives "DEC"; anything outside 0
     * to 11 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month];
    }

    /**
     * Returns 2 for exactly "GH" (case-sensitive) and 1 for anything else; a null stored code
     * throws at hashCode, as does a preferenceHelper not yet set.
     */
    public static int countryIds() {
        String selectedCountryCode = preferenceHelper.getSelectedCountryCode();
        selectedCountryCode.hashCode();
        return !selectedCountryCode.equals("GH") ? 1 : 2;
    }

    /**
     * An unset stored code (null, empty or "null") or "NG" gives "NG"; "GH" in any case gives
     * "GH"; any other code gives "". The starting "GH" is overwritten on every path.
     */
    public static String getSelectedCountryCode(Context context) {
        String countyCode = "GH";
        preferenceHelper = PreferenceHelper.getInstance(context);

        if (preferenceHelper.getSelectedCountryCode() == null || TextUtils.isEmpty(preferenceHelper.getSelectedCountryCode()) || preferenceHelper.getSelectedCountryCode().equalsIgnoreCase("null") || preferenceHelper.getSelectedCountryCode().equalsIgnoreCase("NG")) {
            countyCode = "NG";
        } else if (preferenceHelper.getSelectedCountryCode().equalsIgnoreCase("GH")) {
            countyCode = "GH";
        } else {
            countyCode = "";
        }
        System.out.print("countyCode: " + countyCode);

        return countyCode;
    }

    /**
     * A stored suggested country takes precedence: "NG" or "GH" in any case is returned as such,
     * and any other suggestion gives "" without consulting the selected code. Only when no
     * suggestion is stored does it fall back to the same mapping as getSelectedCountryCode.
     */
    public static String getSelectedCountryCodeX(Context context) {
        String countyCode = "GH";
        preferenceHelper = PreferenceHelper.getInstance(context);

        if (preferenceHelper.getSuggestedCountry() == null || TextUtils.isEmpty(preferenceHelper.getSuggestedCountry()) || preferenceHelper.getSuggestedCountry().equalsIgnoreCase("null")) {
            if (preferenceHelper.getSelectedCountryCode() == null || TextUtils.isEmpty(preferenceHelper.getSelectedCountryCode()) || preferenceHelper.getSelectedCountryCode().equalsIgnoreCase("null") || preferenceHelper.getSelectedCountryCode().equalsIgnoreCase("NG")) {
                countyCode = "NG";
                return countyCode;
            } else if (preferenceHelper.getSelectedCountryCode().equalsIgnoreCase("GH")) {
                countyCode = "GH";
                return countyCode;
            }
            countyCode = "";
            return countyCode;
        } else if (preferenceHelper.getSuggestedCountry().equalsIgnoreCase("NG")) {
            countyCode = "NG";
            return countyCode;
        } else if (preferenceHelper.getSuggestedCountry().equalsIgnoreCase("GH")) {
            countyCode = "GH";
            return countyCode;
        }
        countyCode = "";
        return countyCode;
    }

    /**
     * Reaching the second branch means getSelectedCountryCode returned "GH" or "". That call has
     * already refreshed preferenceHelper and mapped a null stored code to "NG", so the raw code
     * read there isn't null. Codes other than NG and GH give "".
     */
    public static String getSelectedCountryCurrency(Context context) {
        String currency = "";
        if (getSelectedCountryCode(context).equalsIgnoreCase("NG")) {
            currency = context.getString(R.string.payment_unit_nigeria);
        } else if (preferenceHelper.getSelectedCountryCode().equalsIgnoreCase("GH")) {
            currency = context.getString(R.string.payment_unit_ghana);
        }
        return currency;
    }

    /**
     * Returns the payment_unit_nigeria string whatever country is stored.
     */
    public static String getSelectedCountryCurrencyHire(Context context) {
        getSelectedCountryCode(context);
        return context.getString(R.string.payment_unit_nigeria);
    }

    // Night mode is on from 16:00 until midnight.
    public static boolean checkNightModeX() {
        boolean night_mode = false;
        Calendar cal = Calendar.getInstance();
        // The hour comes from the default time zone, 0 to 23; 15:59 reads as hour 15 and gives
        // false.
        int hours = cal.get(Calendar.HOUR_OF_DAY);

        int night1Start = 0;
        int night1End = 12;
        int night2Start = 12;
        int night2End = 16;
        int night3Start = 16;
        int night3End = 21;
        int night4Start = 21;
        int night4End = 24;

        if (night1Start <= hours && hours < night1End) {
            night_mode = false;
        } else if (night2Start <= hours && hours < night2End) {
            night_mode = false;
        } else if (night3Start <= hours && hours < night3End) {
            night_mode = true;
        } else if (night4Start <= hours && hours < night4End) {
            night_mode = true;
        } else {
            night_mode = false;
        }

        return night_mode;
    }

    // Night mode is on from 17:00 until midnight.
    public static boolean checkNightMode() {
        boolean night_mode = false;
        Calendar cal = Calendar.getInstance();
        // onCreate uses this version; at 16:30 it gives false while checkNightModeX gives true.
        int hours = cal.get(Calendar.HOUR_OF_DAY);

        int night1Start = 0;
        int night1End = 12;
        int night2Start = 12;
        int night2End = 17;
        int night3Start = 17;
        int night3End = 21;
        int night4Start = 21;
        int night4End = 24;

        if (night1Start <= hours && hours < night1End) {
            night_mode = false;
        } else if (night2Start <= hours && hours < night2End) {
            night_mode = false;
        } else if (night3Start <= hours && hours < night3End) {
            night_mode = true;
        } else if (night4Start <= hours && hours < night4End) {
            night_mode = true;
        } else {
            night_mode = false;
        }

        return night_mode;
    }

    /**
     * Below API 11 the legacy text clipboard is used; otherwise a plain-text clip labelled "Copied
     * " plus the text is set. Both paths show a toast with the green color resource, and any
     * failure is recorded to Crashlytics instead of thrown.
     */
    public static void setClipboard(AppCompatActivity appCompatActivity, String text) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ((android.text.ClipboardManager) appCompatActivity.getSystemService("clipboard")).setText(text);
                ToastUtils.showToast("Copied " + text, appCompatActivity, R.color.material_green_700);
                return;
            }
            ((android.content.ClipboardManager) appCompatActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied " + text, text));
            ToastUtils.showToast("Copied " + text, appCompatActivity, R.color.material_green_700);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
