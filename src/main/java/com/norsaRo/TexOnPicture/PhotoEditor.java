package com.norsaRo.TexOnPicture;

import android.graphics.Shader;
import android.graphics.Typeface;

/** The state of the text being edited, shared by MainActivity and TextEditorDialogFragment. */
public class PhotoEditor {
    /** True while a text already placed on the picture is edited again. */
    public static boolean isReEdit;
    public static Typeface typeface_Of_Clicked;
    public static Shader shader_Of_Clicked;
}
