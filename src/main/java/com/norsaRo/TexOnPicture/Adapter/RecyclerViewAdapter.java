/*
 * Adapts a list of Features to RecyclerView rows. onCreateViewHolder inflates a feature_row and
 * caches its icon and title views in a MyViewHolder. onBindViewHolder then fills those cached
 * views from the item at that position. The row count is always the list's current size.
 */
package com.norsaRo.TexOnPicture.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaRo.TexOnPicture.Features;
import com.norsaRo.TextOnPicture.R;

import java.util.List;

/** Shows each item's picture and title in a row. */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    /**
     * Kept by reference, so the rows follow this list's contents and size. The wildcard lets a
     * subclass pass a List<GradientColorFeature> as it is.
     */
    private List<? extends Features> featuresList;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title1);
        }
    }

    public RecyclerViewAdapter(List<? extends Features> featuresList) {
        this.featuresList = featuresList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so that the row's layout params come from it. attachToRoot is false
        // because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Features features = featuresList.get(position);
        holder.title.setText(features.getTitle());
        holder.icon.setImageBitmap(features.getImage());
    }

    @Override
    public int getItemCount() {
        return featuresList.size();
    }
}
