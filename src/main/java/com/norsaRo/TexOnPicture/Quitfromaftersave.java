package com.norsaRo.TexOnPicture;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Ends the app: finishes itself and every activity below it in its task. */
public class Quitfromaftersave extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
