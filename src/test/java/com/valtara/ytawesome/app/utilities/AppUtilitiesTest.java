/*
 * Exercises the static helpers in AppUtilities under Robolectric: date formatting and conversion,
 * relative time, distance, a progress dialog and toast, form checks and bitmap download. Each test
 * starts from a fresh activity registered with ContextUtility. Relative-time inputs are built by
 * Ago from the current clock. The bitmap test serves real bytes from a local HTTP server on a free
 * port, so no outside network is needed.
 */
package com.valtara.ytawesome.app.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppUtilitiesTest {

    private Activity activity;

    @Before
    public void SetUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextUtility.SetActivity(activity);
    }

    /**
     * Formats now minus millis in the pattern getTimeAgo parses. Seconds are truncated, so the
     * parsed instant can be up to 999 ms earlier, and a negative millis gives a future time.
     */
    private static String Ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    private static void Serve(HttpServer server, String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void currentDateIsTodayWithAnEnglishMonth() {
        Locale before = Locale.getDefault();
        // A German default locale would give German month abbreviations, so matching a
        // US-formatted date shows getDate keeps English month names; the finally restores the
        // default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()), AppUtilities.getDate());
        } finally {
            Locale.setDefault(before);
        }
        // getDateTime is only required to lie within five seconds of the clock, allowing for time
        // spent in the call.
        assertTrue(Math.abs(AppUtilities.getDateTime().getTime() - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void distanceIsInKilometresAndZeroForTheSamePoint() {
        // One degree of longitude on the equator is about 111.19 km. The third point is the
        // antipode of the second (latitude negated, 176.2962 = -3.7038 + 180), so 180 × 111.19 ≈
        // 20014 km, half the great circle.
        assertEquals(111.19, AppUtilities.distance(0, 0, 0, 1), 0.01);
        assertEquals(0.0, AppUtilities.distance(40.0032, -3.7038, 40.0032, -3.7038), 0.0);
        assertEquals(20014.12, AppUtilities.distance(40.0032, -3.7038, -40.0032, 176.2962), 0.01);
    }

    @Test
    public void progressDialogShowsAndHides() {
        AppUtilities.ShowProgressDialoge(activity, "Loading");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Happy Box", shadowOf(dialog).getTitle().toString());
        assertEquals("Loading", shadowOf(dialog).getMessage().toString());

        // hideProgressDialoge is given no dialog yet hides the one just shown, so AppUtilities
        // keeps that dialog between the two calls.
        AppUtilities.hideProgressDialoge();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastShowsTheMessage() {
        AppUtilities.ShowToast("Saved", activity);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void formValidation() {
        EditText field = new EditText(activity);
        field.setText("  ");
        // The field check trims first: blanks alone fail, while text with surrounding spaces
        // passes.
        assertFalse(AppUtilities.isValid(field));
        field.setText(" ana ");
        assertTrue(AppUtilities.isValid(field));
        AppUtilities.setEmpty(field);
        assertEquals("", field.getText().toString());

        assertTrue(AppUtilities.isValid("ana"));
        assertFalse(AppUtilities.isValid(""));
        assertTrue(AppUtilities.isValidEmail("ana.lopez@mail.example.com"));
    }

    @Test
    public void emailRules() {
        // An empty string counts as a valid email, and a one-letter top-level part is rejected.
        assertTrue(AppUtilities.isValidEmail(""));
        assertFalse(AppUtilities.isValidEmail("ana@mail.c"));
    }

    @Test
    public void bitmapFromUrlAndItsFailures() throws Exception {
        // As on a device, data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Serve(server, "/image.png", png.toByteArray());
        Serve(server, "/text", "text".getBytes());
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Bitmap bitmap = AppUtilities.convertBitMap(base + "/image.png");
            assertEquals(3, bitmap.getWidth());
            assertEquals(2, bitmap.getHeight());

            // An unmatched path gets the server's 404, a text body cannot decode, and a malformed
            // URL cannot be opened; each yields null instead of an exception.
            assertNull(AppUtilities.convertBitMap(base + "/missing.png"));
            assertNull(AppUtilities.convertBitMap(base + "/text"));
            assertNull(AppUtilities.convertBitMap("not a url"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void dateFormatConversion() {
        // Inputs to conDate read month first, so 07/04/2026 is 4 July; conTime turns 18:05 into
        // 06:05 PM, and conReDate maps the day-first text back to the month-first form.
        assertEquals("04 Jul 2026", AppUtilities.conDate("07/04/2026"));
        assertEquals("04 Jul 2026", AppUtilities.conDate1("2026-07-04 18:05:09"));
        assertEquals("04 Jul", AppUtilities.conUserDate("2026-07-04 18:05:09"));
        assertEquals("06:05 PM", AppUtilities.conTime("2026-07-04 18:05:09"));
        assertEquals("07/04/2026", AppUtilities.conReDate("04 Jul 2026"));
    }

    @Test
    public void convertersReturnUnparsableTextUnchanged() {
        // Month 13, a missing time part, hour 25 and text already in the target form all come back
        // as passed, so out-of-range fields are not rolled over.
        assertEquals("13/04/2026", AppUtilities.conDate("13/04/2026"));
        assertEquals("2026-13-04 18:05:09", AppUtilities.conDate1("2026-13-04 18:05:09"));
        assertEquals("2026-07-04", AppUtilities.conUserDate("2026-07-04"));
        assertEquals("2026-07-04 25:05:09", AppUtilities.conTime("2026-07-04 25:05:09"));
        assertEquals("07/04/2026", AppUtilities.conReDate("07/04/2026"));
    }

    @Test
    public void timeAgoGivesTheLargestUnit() {
        // Each offset adds a smaller unit (an hour, two minutes, thirty seconds) to show only the
        // largest whole unit is kept; the seconds case allows 20 or 21 because Ago drops
        // milliseconds.
        assertEquals("3d ago", AppUtilities.getTimeAgo(Ago(3 * 86400000L + 3600000L)));
        assertEquals("5h ago", AppUtilities.getTimeAgo(Ago(5 * 3600000L + 120000L)));
        assertEquals("12m ago", AppUtilities.getTimeAgo(Ago(12 * 60000L + 30000L)));
        assertTrue(AppUtilities.getTimeAgo(Ago(20000L)).matches("2[01]s ago"));
    }

    @Test
    public void timeAgoIsNullForAFutureOrUnparsableTime() {
        assertNull(AppUtilities.getTimeAgo(Ago(-3600000L)));
        assertNull(AppUtilities.getTimeAgo("yesterday"));
    }

    @Test
    public void compareDateIsTrueOnlyWhenStrictlyBefore() {
        assertTrue(AppUtilities.compareDate("2026-07-03", "2026-07-04"));
        assertFalse(AppUtilities.compareDate("2026-07-04", "2026-07-04"));
        assertFalse(AppUtilities.compareDate("2026-07-05", "2026-07-04"));
        // February 30 gives false rather than rolling into March, so an impossible date never
        // counts as earlier.
        assertFalse(AppUtilities.compareDate("2026-02-30", "2026-07-04"));
    }
}
