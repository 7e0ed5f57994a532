/*
 * Checks the First Bank USSD screen with Robolectric. After a fresh process, the test puts a
 * booking reference and cost into preferences and builds FirstBankTransferActivity. It then checks
 * the dial instruction made from that cost, touches the copy icon, and reads the clipboard.
 */
package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.cyrorio.corporate.utils.PreferenceHelper;

import com.cyrorio.corporate.FirstBankTransferActivity;
import com.cyrorio.corporate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** First Bank USSD instructions, as the dashboard's payment options open them after the booking is made. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touches land where Android lays the views out
@RunWith(RobolectricTestRunner.class)
public class FirstBankTransferTest {

    @Before
    public void fresh() throws Exception {
        // This clears the PreferenceHelper and database singletons, so values stored by an earlier
        // test cannot leak into this one.
        LegacyFixture.freshProcess();
    }

    @Test
    public void firstBankUssdShowsTheCodeToDialAndCopiesTheRefCode() {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PreferenceHelper prefs = PreferenceHelper.getInstance(ctx);
        prefs.putCurrentBookingRefCode("CB-1001");   // as FirstBankLoaders stores them after postsearch
        // The cost is stored as the string "18000.0", yet the code to dial ends in "*18000#", with
        // no decimal part.
        prefs.putLastBookingCost("18000.0");
        FirstBankTransferActivity a = Robolectric.buildActivity(FirstBankTransferActivity.class).setup().get();
        assertEquals("Complete your transaction by dialling *894*89404789*18000#",
                ((TextView) a.findViewById(R.id.tvPaymentInstruction)).getText().toString());
        // touch scrolls the icon into sight, taps it, then runs the looper 200 ms so the click is
        // delivered.
        LegacyFixture.touch(a.findViewById(R.id.firstBankCopyRefCodeImage));
        ClipboardManager cb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold the reference code stored above.
        assertEquals("CB-1001", cb.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
