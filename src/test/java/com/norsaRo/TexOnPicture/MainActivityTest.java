/*
 * Drives MainActivity as a user would, through Robolectric. The buttons are found by their text,
 * and the editor's feature row is tapped by position. The tests check picking a picture, a
 * cancelled chooser, placing and re-editing a text, Done with no text, and saving a JPEG that
 * MainActivityav receives. The static helpers editor, write, done and redPicture are also used by
 * TextEditorDialogTest.
 */
package com.norsaRo.TexOnPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaRo.TextOnPicture.AppHarness;
import com.norsaRo.TextOnPicture.MainActivityav;
import com.norsaRo.TextOnPicture.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MainActivityTest extends AppHarness {
    private MainActivity activity;

    @Before
    public void startApp() {
        // imageUri is static and can outlive a test, so each test starts with no picture before
        // the activity is created.
        MainActivity.imageUri = null;
        activity = start(MainActivity.class, null);
    }

    /** The open text editor: its edit text, and its feature row, where 4 is Done. */
    static TextEditorDialogFragment editor(MainActivity activity) {
        // Idling first lets the pending fragment transaction from show or dismiss run. The lookup
        // by tag is then current, and it is null once the dialog has closed.
        idle();
        return (TextEditorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG);
    }

    static void write(MainActivity activity, String text) {
        EditText editText = editor(activity).getView().findViewById(R.id.et_bubble_input);
        editText.setText(text);
    }

    static void done(MainActivity activity) {
        tap(editor(activity).getView().<RecyclerView>findViewById(R.id.recycler_view), 4);
    }

    /** A picture made here: red, 200x100. */
    static File redPicture(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file decodes back to exactly 200x100 red pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void pick(File file) {
        click(activity.getWindow().getDecorView(), "Picture");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        assertEquals("image/*", chooser.intent.getType());
        // A null file sends RESULT_OK with no data. onActivityResult ignores that case, so the
        // cancelled chooser leaves the picture alone.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pickedPictureShowsAndACancelledChooserChangesNothing() throws Exception {
        File file = redPicture(activity);
        pick(file);
        assertEquals(Uri.fromFile(file), MainActivity.imageUri);
        ImageView picture = activity.findViewById(R.id.picture);
        // The shown drawable has the file's width, which confirms that the picked picture is the
        // one on screen.
        assertEquals(200, picture.getDrawable().getIntrinsicWidth());

        pick(null);
        assertEquals(Uri.fromFile(file), MainActivity.imageUri);
    }

    @Test
    public void addedTextIsPlacedAndReEditedInPlace() {
        FrameLayout frame = activity.findViewById(R.id.frame);
        click(activity.getWindow().getDecorView(), "Add text");
        assertFalse(PhotoEditor.isReEdit);
        write(activity, "Hello");
        done(activity);
        // Before any text is added, the frame has one child, so the placed text is the second
        // child, at index 1.
        assertEquals(2, frame.getChildCount());
        TextView placed = (TextView) frame.getChildAt(1);
        assertEquals("Hello", placed.getText().toString());
        assertEquals(Color.BLACK, placed.getCurrentTextColor());

        placed.performClick();
        assertSame(placed, MainActivity.textset);
        assertTrue(PhotoEditor.isReEdit);
        // While the dialog is open, the tapped text carries the edit mark as a non-transparent
        // background.
        assertTrue(((ColorDrawable) placed.getBackground()).getColor() != Color.TRANSPARENT);
        EditText editText = editor(activity).getView().findViewById(R.id.et_bubble_input);
        assertEquals("Hello", editText.getText().toString());
        write(activity, "Bye");
        done(activity);
        // Re-editing changes the same view in place and adds no second one.
        assertEquals(2, frame.getChildCount());
        assertEquals("Bye", placed.getText().toString());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) placed.getBackground()).getColor());
        // The test expects the re-edit flag to be cleared once the dialog is done.
        assertFalse(PhotoEditor.isReEdit);
    }

    @Test
    public void doneWithAnEmptyTextPlacesNothing() {
        click(activity.getWindow().getDecorView(), "Add text");
        done(activity);
        assertNull(editor(activity));
        // The dialog closes, but with no text, nothing is added, so the frame keeps its single
        // child.
        assertEquals(1, activity.<FrameLayout>findViewById(R.id.frame).getChildCount());
    }

    @Test
    public void saveWritesThePictureAsJpegAndOpensTheResult() throws Exception {
        pick(redPicture(activity));
        click(activity.getWindow().getDecorView(), "Save");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityav.class.getName(), started.getComponent().getClassName());
        String path = started.getStringExtra("image_path");
        assertTrue(path.endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the header is read, and that is enough to learn the
        // MIME type.
        BitmapFactory.decodeFile(path, options);
        assertEquals("image/jpeg", options.outMimeType);
        Bitmap saved = BitmapFactory.decodeFile(path);
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // JPEG is lossy, so the middle pixel is checked against ranges rather than exact red. Its
        // hex value is the failure message.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) < 50);
        assertEquals("content", MainActivity.imageUri.getScheme());
        try (InputStream shared = activity.getContentResolver().openInputStream(MainActivity.imageUri)) {
            // The content Uri must open through the FileProvider that AppHarness installs. This
            // shows the saved file can be shared.
            assertNotNull(shared);
        }
    }
}
