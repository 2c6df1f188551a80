/*
 * Tests the watch's SIM-card and phone-number pages, its QR code and its IMEI for a guardian
 * signed in with one paired watch. watchSettings opens the settings page by posting a menu-click
 * notification to the main activity instead of tapping through the family tab. enterNumber fills
 * both number fields on whichever number page is on top, confirms, and waits for the return to
 * settings. watch reads the first watch record held by the driver's backend. The tests compare
 * those stored values with what was typed, or with what the screen shows, decoding the QR bitmap
 * with ZXing.
 */
package com.telvanex.xplorao2o.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.custom.TelvanexPhoneNumberEditText;
import com.telvanex.xplorao2o.fragment.home.device.changeWatchPhoneNumber.ChangeWatchPNFragment;
import com.telvanex.xplorao2o.fragment.home.device.qrcode.QRCodeFragment;
import com.telvanex.xplorao2o.fragment.home.device.qrcode.WatchInformationFragment;
import com.telvanex.xplorao2o.fragment.home.device.sim_card.ChangeSIMCardFragment;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.core.AppNotifyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The watch's SIM and phone-number pages, its QR code and its IMEI, from a signed-in guardian with a paired watch. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchSimAndQrJobTest {

    /** The watch's settings page, as a screen opens it for the watch. */
    static void watchSettings(AppDriver app, String ward) {
        // Builds notify data of type "menu-click" that names the settings fragment; the "_must"
        // flag is passed through as given.
        AppNotifyData open = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "WatchSettingsFragment", "_must", "Y");
        // The uid chooses which watch's settings open.
        open.setParam("uid", ward);
        // The message is posted to the main activity and handled only when the paused looper is
        // idled just below.
        app.main.postMessage(9904, open, 0);
        app.idle();
        assertTrue(app.top() instanceof WatchSettingsFragment);
    }

    /** Types the new number twice on a number page and confirms; the page closes back to the settings. */
    static String enterNumber(AppDriver app, String number) {
        // The view is kept before the click so its fields can still be read after the page closes.
        View page = app.top().requireView();
        ((TelvanexPhoneNumberEditText) page.findViewById(R.id.xpPhoneNumber)).setPhoneNum(number);
        ((TelvanexPhoneNumberEditText) page.findViewById(R.id.xpConfirmPhoneNumber)).setPhoneNum(number);
        page.findViewById(R.id.btnOk).performClick();
        app.waitFor(() -> app.top() instanceof WatchSettingsFragment);
        // Returns the confirm field's country code without its plus sign, for example "+82"
        // becomes "82", to match the stored countryPhoneCode.
        return ((TelvanexPhoneNumberEditText) page.findViewById(R.id.xpConfirmPhoneNumber)).getCountry().replace("+", "");
    }

    /**
     * Index 0 is the single watch the sign-in pairs.
     */
    static JsonObject watch(AppDriver app) {
        return app.backend.records("watch").get(0);
    }

    @Test
    public void newSimAndNewWatchNumber() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String ward = ContactsJobTest.signInWithWatch(app);
            watchSettings(app, ward);
            app.top().requireView().findViewById(R.id.cvSIMCard).performClick();
            app.idle();
            assertTrue(app.top() instanceof ChangeSIMCardFragment);
            String country = enterNumber(app, "01066667777");
            // Typed as "01066667777", the number is stored as "1066667777" with its leading zero
            // dropped.
            assertEquals("1066667777", watch(app).get("phoneNumber").getAsString());
            assertEquals(country, watch(app).get("countryPhoneCode").getAsString());

            app.top().requireView().findViewById(R.id.cvChangeWatchPN).performClick();
            app.idle();
            assertTrue(app.top() instanceof ChangeWatchPNFragment);
            enterNumber(app, "1088889999");
            // A new watch number is stored on the watch's nested user object, not on the watch
            // record itself.
            assertEquals("1088889999", watch(app).getAsJsonObject("user").get("phoneNumber").getAsString());
        }
    }

    @Test
    public void theWatchsQrCodeAndImei() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String ward = ContactsJobTest.signInWithWatch(app);
            // Gives the watch a QR value, an IMEI and a second number in the backend before any
            // page reads them.
            app.backend.setWatchImei("QR7", "356938035643809", "89049032000001000000012345678901");
            ContactsJobTest.family(app).requireView().findViewById(R.id.btnQRCode).performClick();
            app.idle();
            assertTrue(app.top() instanceof QRCodeFragment);
            // The image is expected to be a BitmapDrawable, whose bitmap holds the rendered code.
            Bitmap qr = ((BitmapDrawable) ((ImageView) app.top().requireView().findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            // Pixels are copied row by row with the width as stride, giving the ARGB array ZXing's
            // luminance source takes.
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            // RGBLuminanceSource turns the pixels into grey levels, HybridBinarizer into black and
            // white, and QRCodeReader decodes the text.
            String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
            assertEquals(watch(app).get("qrCode").getAsString(), shown);

            watchSettings(app, ward);
            app.top().requireView().findViewById(R.id.cvWatchInformation).performClick();
            app.idle();
            assertTrue(app.top() instanceof WatchInformationFragment);
            // Polls because the IMEI value fills in after the page opens.
            app.waitFor(() -> "356938035643809".equals(AppDriver.textOf(app.top().requireView(), R.id.tvImeiValue)));
        }
    }
}
