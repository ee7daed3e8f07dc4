package com.norsaRo.TexOnPicture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norsaRo.TextOnPicture.MainActivityav;
import com.norsaRo.TextOnPicture.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor screen: a picture with texts placed on it. Texts are written in
 * TextEditorDialogFragment; a tap on a placed text edits it again. Save writes the picture with
 * its texts as a JPEG and opens MainActivityav on it.
 */
public class MainActivity extends AppCompatActivity implements TextEditorDialogFragment.TextEditor {
    /** The picture: the one picked, then the saved one. */
    public static Uri imageUri;
    /** The text view that the dialog edits now. */
    public static TextView textset;

    static final int PICK_IMAGE = 1;
    FrameLayout frame;
    ImageView picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        frame = findViewById(R.id.frame);
        picture = findViewById(R.id.picture);
    }

    public void pick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            picture.setImageURI(imageUri);
        }
    }

    public void addText(View view) {
        textset = new TextView(this);
        textset.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        PhotoEditor.isReEdit = false;
        PhotoEditor.typeface_Of_Clicked = null;
        PhotoEditor.shader_Of_Clicked = null;
        TextEditorDialogFragment.show(this).setOnTextEditorListener(this);
    }

    /** A tap on a placed text edits it again, marked by a background while the dialog is open. */
    final View.OnClickListener reEdit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            textset = (TextView) view;
            textset.setBackgroundColor(getResources().getColor(R.color.edit_mark));
            PhotoEditor.isReEdit = true;
            PhotoEditor.typeface_Of_Clicked = textset.getTypeface();
            PhotoEditor.shader_Of_Clicked = textset.getPaint().getShader();
            TextEditorDialogFragment.show(MainActivity.this, textset.getText().toString(),
                    textset.getCurrentTextColor(), textset.getShadowColor()).setOnTextEditorListener(MainActivity.this);
        }
    };

    @Override
    public void onDone(String inputText, int colorCode, int shadowCode) {
        textset.setText(inputText);
        textset.setTextColor(colorCode);
        textset.setShadowLayer(3, 4, 6, shadowCode);
        textset.setTypeface(PhotoEditor.typeface_Of_Clicked);
        textset.getPaint().setShader(PhotoEditor.shader_Of_Clicked);
        textset.setBackgroundColor(getResources().getColor(R.color.transparent));
        // A re-edited text is already on the picture.
        if (!PhotoEditor.isReEdit) {
            textset.setOnClickListener(reEdit);
            frame.addView(textset, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void save(View view) {
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "TextOnPicture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        // A content Uri, so that another app can open it from a share.
        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(this, MainActivityav.class);
        intent.putExtra("image_path", file.getPath());
        startActivity(intent);
    }
}
