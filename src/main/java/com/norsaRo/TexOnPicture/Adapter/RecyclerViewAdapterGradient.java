package com.norsaRo.TexOnPicture.Adapter;

import com.norsaRo.TexOnPicture.GradientColorFeature;

import java.util.List;

/** The gradient row's adapter: the same rows as the feature row's. */
public class RecyclerViewAdapterGradient extends RecyclerViewAdapter {

    public RecyclerViewAdapterGradient(List<GradientColorFeature> gColorList) {
        super(gColorList);
    }
}
