/*
 * Tests the screen that follows a save, MainActivityav: the picture it shows, the banner, the
 * colour picker, sharing, and the Home, Exit and back actions. Before each test, a 1600 by 1000
 * blue JPEG is written to the app's pictures folder. The static MainActivity.imageUri is pointed
 * at that file through the FileProvider authority, and an intent is built whose image_path extra
 * names the file. Each test then starts the activity with that intent, or a copy of it, and checks
 * views, dialogs and started intents.
 */
package com.norsaRo.TextOnPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.norsaRo.TexOnPicture.MainActivity;
import com.norsaRo.TexOnPicture.Quitfromaftersave;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivityavTest extends AppHarness {
    /**
     * Rebuilt before every test, so a test may copy it and add extras without affecting other
     * tests.
     */
    private Intent intent;

    /** As MainActivity's save starts it: imageUri set, and image_path naming a saved picture. */
    @Before
    public void savePicture() throws Exception {
        // At 1600 pixels, the source is twice the 800-pixel cap, so the width check in the tests
        // shows that the picture was scaled down.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // This static field is shared with MainActivity and stays set across tests; the share test
        // expects exactly this Uri as the stream.
        MainActivity.imageUri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.norsaRo.TextOnPicture.fileprovider", file);
        // The file path is passed as image_path and the content Uri is placed in imageUri,
        // mirroring how a save hands over the picture.
        intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityav.class).putExtra("image_path", file.getPath());
    }

    /** The picture that Glide puts into editedpic; it decodes on its own threads. */
    private Bitmap loaded(ImageView img) throws InterruptedException {
        // Polls up to 200 times with 25 ms sleeps, about five seconds in all, because Glide
        // decodes off the main thread and idling alone may not be enough.
        for (int i = 0; i < 200; i++) {
            idle();
            Drawable drawable = img.getDrawable();
            // Only a bitmap at most 800 wide counts, so a placeholder or an unscaled 1600-wide
            // bitmap keeps the loop waiting.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() <= 800) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(25);
        }
        throw new AssertionError("Glide loaded nothing");
    }

    @Test
    public void pictureShowsAtMost800WideAndOnTheGivenColour() throws Exception {
        ImageView img = start(MainActivityav.class, intent).findViewById(R.id.editedpic);
        assertEquals(800, loaded(img).getWidth());
        // Without a color_value extra, the image view gets no background at all.
        assertNull(img.getBackground());

        // Copying the intent keeps image_path and adds the colour, so only the background should
        // differ from the first start.
        img = start(MainActivityav.class, new Intent(intent).putExtra("color_value", Color.YELLOW)).findViewById(R.id.editedpic);
        assertEquals(800, loaded(img).getWidth());
        assertEquals(Color.YELLOW, ((ColorDrawable) img.getBackground()).getColor());
    }

    @Test
    public void bannerIsAsWideAsTheScreen() {
        MainActivityav activity = start(MainActivityav.class, intent);
        // The banner is found as the first child of the advieww layout, where the activity adds
        // it.
        AdView banner = (AdView) activity.<RelativeLayout>findViewById(R.id.advieww).getChildAt(0);
        // The banner size is given in dp and measured as dp times density, so a width equal to
        // widthPixels means the requested dp width was the full screen.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getWidth());
        // A banner reports a height only after loadAd, so a positive height shows an ad was
        // requested.
        assertTrue(banner.getHeight() > 0);
    }

    /** Touches the colour picker's saturation and brightness box at a fraction of its size. */
    private void touchSatBri(AlertDialog picker, float x, float y) {
        View box = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point act as a tap; x and y are fractions, so (1, 0) is the
        // top-right corner and (0, 1) the bottom-left.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.getWidth() * x, box.getHeight() * y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.getWidth() * x, box.getHeight() * y, 0));
    }

    @Test
    public void colourPickerOkPaintsTheBackgroundAndCancelKeepsIt() {
        MainActivityav activity = start(MainActivityav.class, intent);
        ImageView background = activity.findViewById(R.id.background_IV);
        activity.findViewById(R.id.pickero).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The top-right of the box is full saturation and full brightness; only the red and alpha
        // channels are checked, both 0xFF.
        touchSatBri(picker, 1f, 0f);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int red = ((ColorDrawable) background.getBackground()).getColor();
        assertEquals(0xFF, Color.red(red));
        assertEquals(0xFF, Color.alpha(red));

        activity.findViewById(R.id.pickero).performClick();
        idle();
        picker = ShadowAlertDialog.getLatestAlertDialog();
        // Touches a far corner, so the colour would visibly change if cancel applied it.
        touchSatBri(picker, 0f, 1f);
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // After Cancel, the background must still hold the colour confirmed with OK.
        assertEquals(red, ((ColorDrawable) background.getBackground()).getColor());
    }

    @Test
    public void shareSendsTheSavedPicture() {
        MainActivityav activity = start(MainActivityav.class, intent);
        // Buttons are found by their visible text under the window's decor view.
        click(activity.getWindow().getDecorView(), "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(MainActivity.imageUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeAsksFirstNoStaysYesGoesHome() {
        MainActivityav activity = start(MainActivityav.class, intent);
        View panel = activity.findViewById(R.id.dialog_box);
        // The confirmation panel starts hidden; pressing Home only reveals it, with an animation,
        // and does not leave the screen.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("Home", activity.<Button>findViewById(R.id.push_button2).getText().toString());
        activity.findViewById(R.id.push_button2).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(panel.getAnimation());
        click(activity.getWindow().getDecorView(), "No");
        assertEquals(View.GONE, panel.getVisibility());
        // Answering No hides the panel again and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.getWindow().getDecorView(), "Home");
        click(activity.getWindow().getDecorView(), "Yes");
        // Yes starts MainActivity and finishes this screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesHomeAndExitEndsTheApp() {
        MainActivityav activity = start(MainActivityav.class, intent);
        click(activity.getWindow().getDecorView(), "Exit");
        Intent quit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Quitfromaftersave.class.getName(), quit.getComponent().getClassName());
        // Quitfromaftersave is started with the captured intent and is expected to finish at once,
        // which ends the app.
        assertTrue(start(Quitfromaftersave.class, quit).isFinishing());

        // Back does the same as confirming Home: it opens MainActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
