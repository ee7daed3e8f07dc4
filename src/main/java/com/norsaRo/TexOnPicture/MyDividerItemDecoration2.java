package com.norsaRo.TexOnPicture;

import android.content.Context;

/** The gradient row's divider: the same as the feature row's. */
public class MyDividerItemDecoration2 extends MyDividerItemDecoration {

    public MyDividerItemDecoration2(Context context, int orientation, int margin) {
        super(context, orientation, margin);
    }
}
