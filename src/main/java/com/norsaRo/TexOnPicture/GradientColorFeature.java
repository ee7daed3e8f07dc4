package com.norsaRo.TexOnPicture;

import android.graphics.Bitmap;

/** One item of the gradient row. */
public class GradientColorFeature extends Features {

    public GradientColorFeature(String title, Bitmap image) {
        super(title, image);
    }
}
