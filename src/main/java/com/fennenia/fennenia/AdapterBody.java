package com.fennenia.fennenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of body theme thumbnails, one image URL per cell. A tap hands that cell's URL to the
 * listener, which finds the theme index with indexOf.
 */
public class AdapterBody extends RecyclerView.Adapter<AdapterBody.ViewHolder>{
    private final ArrayList<String> listBody;
    private final OnItemClickListener listener;

    public AdapterBody(ArrayList<String> listBody, OnItemClickListener listener) {
        this.listBody = listBody;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No Context is passed in, so the inflater comes from the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String imageUrl = listBody.get(position);
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(v -> listener.onItemClick(imageUrl));
    }

    @Override
    public int getItemCount() {
        return listBody.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    // Interface for callback to hand back the tapped image URL
    public interface OnItemClickListener {
        void onItemClick(String imageUrl);
    }
}
