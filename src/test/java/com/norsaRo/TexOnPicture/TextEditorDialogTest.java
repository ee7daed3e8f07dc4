/*
 * Tests the text editor dialog that Add text opens on MainActivity. Each test starts from an open
 * dialog with its edit text and its six-item feature row at hand. open and choose tap a row item,
 * check the list dialog's title and row count, and pick a row. The tests cover the row's titles
 * and pictures, the gradient row's visibility, colour, font, shadow and gradient picks as they
 * show on the edit text and in PhotoEditor, and what Done and Cancel hand to MainActivity.
 */
package com.norsaRo.TexOnPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaRo.TextOnPicture.AppHarness;
import com.norsaRo.TextOnPicture.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TextEditorDialogTest extends AppHarness {
    private MainActivity activity;
    private TextEditorDialogFragment editor;
    private EditText editText;
    private RecyclerView row;

    @Before
    public void openEditor() {
        // The gradient ends are static and outlive a test, so both are reset before the dialog
        // opens. A test then starts with neither end chosen.
        TextEditorDialogFragment.mGradientCode = 0;
        TextEditorDialogFragment.mGradientCode2 = 0;
        activity = start(MainActivity.class, null);
        click(activity.getWindow().getDecorView(), "Add text");
        editor = MainActivityTest.editor(activity);
        editText = editor.getView().findViewById(R.id.et_bubble_input);
        row = editor.getView().findViewById(R.id.recycler_view);
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    /** Taps an item of a row and returns the list dialog that it opens. */
    private AlertDialog open(RecyclerView recyclerView, int position, String title, int rows) {
        // An AlertDialog's list holds one row for each choice. Its count is checked so that a
        // changed list fails here, before a pick by index lands on the wrong choice.
        tap(recyclerView, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(rows, dialog.getListView().getAdapter().getCount());
        return dialog;
    }

    private void choose(RecyclerView recyclerView, int position, String title, int rows, int which) {
        shadowOf(open(recyclerView, position, title, rows)).clickOnItem(which);
        idle();
    }

    private View item(RecyclerView recyclerView, int position) {
        // A RecyclerView only has views for laid-out positions, so the list is scrolled and idled
        // before the view is looked up.
        recyclerView.scrollToPosition(position);
        idle();
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private View gradientRow() {
        return editor.getView().findViewById(R.id.recycle_LO2);
    }

    @Test
    public void rowShowsEachFeatureWithItsPictureAndEachTapDoesItsCase() {
        String[] titles = {"Gradient", "Shadow", "Font", "Color", "Done", "Cancel"};
        assertEquals(titles.length, row.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View item = item(row, i);
            assertEquals(titles[i], item.<TextView>findViewById(R.id.title1).getText().toString());
            assertNotNull(((BitmapDrawable) item.<ImageView>findViewById(R.id.icon).getDrawable()).getBitmap());
        }
        // The gradient row stays hidden until Gradient, at position 0, is tapped.
        assertEquals(View.GONE, gradientRow().getVisibility());
        tap(row, 0);
        assertEquals(View.VISIBLE, gradientRow().getVisibility());
        open(row, 1, "Choose Shadow Style", 11).dismiss();
        // Tapping Shadow hides the gradient row again.
        assertEquals(View.GONE, gradientRow().getVisibility());
        open(row, 2, "Choose Font Style", 41).dismiss();
        open(row, 3, "Pick color", 10).dismiss();
    }

    @Test
    public void colorTakesThePickedColourAndDropsTheGradient() {
        tap(row, 0);
        RecyclerView gradients = editor.getView().findViewById(R.id.recycler_view2);
        // Only end A is picked here, and end B is still the reset 0. The ends differ, so a shader
        // is set.
        choose(gradients, 0, "Select gradient Color", 11, 1);
        assertNotNull(editText.getPaint().getShader());

        AlertDialog colors = open(row, 3, "Pick color", 10);
        View red = colors.getListView().getAdapter().getView(0, null, colors.getListView());
        // Each colour row shows its name between line breaks, together with a picture.
        assertEquals("\nRED\n", red.<TextView>findViewById(R.id.title1).getText().toString());
        assertNotNull(red.<ImageView>findViewById(R.id.icon).getDrawable());
        shadowOf(colors).clickOnItem(7);
        idle();
        assertEquals(color(R.color.blue_baba), editText.getCurrentTextColor());
        // Picking a plain colour removes any gradient shader, so the text shows the colour itself.
        assertNull(editText.getPaint().getShader());

        editText.setText("Blue");
        tap(row, 4);
        TextView placed = (TextView) activity.<FrameLayout>findViewById(R.id.frame).getChildAt(1);
        assertEquals(color(R.color.blue_baba), placed.getCurrentTextColor());
        // Done carries the cleared shader over to the placed text as well as the colour.
        assertNull(placed.getPaint().getShader());
    }

    @Test
    public void fontRowsShowTheirFontsAndAPickSetsIt() {
        AlertDialog fonts = open(row, 2, "Choose Font Style", 41);
        ListAdapter adapter = fonts.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = (TextView) adapter.getView(i, null, fonts.getListView());
            assertEquals(TextEditorDialogFragment.fonts[i], title.getText().toString());
            // The first four font rows use the built-in styles in order, since Typeface NORMAL,
            // BOLD, ITALIC and BOLD_ITALIC are 0 to 3. From row 4 on, each row has a typeface of
            // its own, not the default.
            if (i < 4) {
                assertEquals(i, title.getTypeface().getStyle());
            } else {
                assertNotSame(Typeface.DEFAULT, title.getTypeface());
            }
        }
        shadowOf(fonts).clickOnItem(1);
        idle();
        assertEquals(Typeface.BOLD, editText.getTypeface().getStyle());
        // The picked typeface is shared through PhotoEditor, so that MainActivity's onDone applies
        // it to the placed text.
        assertSame(editText.getTypeface(), PhotoEditor.typeface_Of_Clicked);

        // Row 10 is one of the non-default typefaces. The test checks that its style is NORMAL and
        // that mFontCode records the pick.
        choose(row, 2, "Choose Font Style", 41, 10);
        assertEquals(10, TextEditorDialogFragment.mFontCode);
        Typeface asset = editText.getTypeface();
        assertEquals(Typeface.NORMAL, asset.getStyle());
        assertNotSame(Typeface.DEFAULT, asset);
        choose(row, 2, "Choose Font Style", 41, 2);
        assertEquals(Typeface.ITALIC, editText.getTypeface().getStyle());
        assertSame(editText.getTypeface(), PhotoEditor.typeface_Of_Clicked);
    }

    @Test
    public void shadowSetsTheShadowLayer() {
        choose(row, 1, "Choose Shadow Style", 11, 1);
        assertEquals(color(R.color.red_baba), editText.getShadowColor());
        // Radius 3 and offsets 4 and 6 are the same shadow layer that MainActivity's onDone
        // applies.
        assertEquals(3f, editText.getShadowRadius(), 0f);
        assertEquals(4f, editText.getShadowDx(), 0f);
        assertEquals(6f, editText.getShadowDy(), 0f);
        choose(row, 1, "Choose Shadow Style", 11, 0);
        assertEquals(Color.TRANSPARENT, editText.getShadowColor());
        // setShadow can also be called directly with a list index. Index 7 gives blue_baba.
        editor.setShadow(7);
        assertEquals(color(R.color.blue_baba), editText.getShadowColor());
    }

    @Test
    public void gradientEndsGiveALinearGradientAndEqualEndsASolidColour() {
        tap(row, 0);
        RecyclerView gradients = editor.getView().findViewById(R.id.recycler_view2);
        assertEquals("Select Color A", item(gradients, 0).<TextView>findViewById(R.id.title1).getText().toString());
        assertEquals("Select Color B", item(gradients, 1).<TextView>findViewById(R.id.title1).getText().toString());

        choose(gradients, 0, "Select gradient Color", 11, 0);
        assertEquals(Color.BLACK, TextEditorDialogFragment.mGradientCode);
        choose(gradients, 0, "Select gradient Color", 11, 1);
        assertEquals(color(R.color.red_baba), TextEditorDialogFragment.mGradientCode);
        choose(gradients, 1, "Select gradient Color", 11, 8);
        assertEquals(color(R.color.blue_baba), TextEditorDialogFragment.mGradientCode2);
        // Black to blue_baba are different ends, so the text gets a LinearGradient, and
        // PhotoEditor shares it for onDone.
        assertTrue(editText.getPaint().getShader() instanceof LinearGradient);
        assertTrue(PhotoEditor.shader_Of_Clicked instanceof LinearGradient);

        choose(gradients, 1, "Select gradient Color", 11, 1);
        // When both ends are red_baba, no gradient is drawn. The shader is dropped in both places,
        // and the text takes that single colour instead.
        assertNull(editText.getPaint().getShader());
        assertNull(PhotoEditor.shader_Of_Clicked);
        assertEquals(color(R.color.red_baba), editText.getCurrentTextColor());
    }

    @Test
    public void doneHandsTextColourAndShadowToTheListener() {
        choose(row, 3, "Pick color", 10, 2);
        choose(row, 1, "Choose Shadow Style", 11, 5);
        editText.setText("Hi");
        tap(row, 4);
        // Done closes the dialog.
        assertNull(MainActivityTest.editor(activity));
        TextView placed = (TextView) activity.<FrameLayout>findViewById(R.id.frame).getChildAt(1);
        assertEquals("Hi", placed.getText().toString());
        assertEquals(color(R.color.pink_baba), placed.getCurrentTextColor());
        assertEquals(color(R.color.purple_baba), placed.getShadowColor());
    }

    @Test
    public void cancelHandsNothingAndClearsTheMark() {
        editText.setText("Hi");
        // Yellow stands in for the re-edit mark, so the test can see whether Cancel clears it.
        MainActivity.textset.setBackgroundColor(Color.YELLOW);
        tap(row, 5);
        assertNull(MainActivityTest.editor(activity));
        assertEquals("cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) MainActivity.textset.getBackground()).getColor());
        // Cancel hands nothing on, so the new text is never placed in the frame.
        assertEquals(1, activity.<FrameLayout>findViewById(R.id.frame).getChildCount());
    }
}
