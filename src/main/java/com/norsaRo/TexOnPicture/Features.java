package com.norsaRo.TexOnPicture;

import android.graphics.Bitmap;

/** One item of the editor's feature row: its title and its picture. */
public class Features {
    private String title;
    private Bitmap image;

    public Features(String title, Bitmap image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImage() {
        return image;
    }
}
