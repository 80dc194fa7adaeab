/*
 * Binds a list of hex color strings to round buttons in a RecyclerView and tracks one selected
 * position. A selected row gets its frame filled with its own color, a check mark and the selected
 * button drawable. A click moves the selection, rebinds only the old and new rows, and reports the
 * new position through OnColorSelectedListener.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterColor extends RecyclerView.Adapter<AdapterColor.ViewHolder>{
    private final Context context;
    private final ArrayList<String> listColor;
    /**
     * Starts at defaultColorId. Any value outside 0..size-1, such as -1, leaves no row marked as
     * selected.
     */
    private int selectedColorPosition;
    private final OnColorSelectedListener listener;

    public AdapterColor(Context context, ArrayList<String> listColor, int defaultColorId, OnColorSelectedListener listener) {
        this.context = context;
        this.listColor = listColor;
        this.selectedColorPosition = defaultColorId;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Directly use the color string for background tint
        String colorHex = listColor.get(position);
        // Color.parseColor throws IllegalArgumentException for a string that is not a valid color,
        // so every list entry must parse.
        holder.btnColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));

        if(position==selectedColorPosition){
            holder.background.setBackgroundColor(Color.parseColor(listColor.get(position)));
            holder.btnColor.setText("✓");
        }else {
            // An unselected row's frame gets a fully transparent color, so only the selected row
            // shows a colored ring.
            holder.background.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            holder.btnColor.setText("");
        }

        if(position==selectedColorPosition){
            holder.btnColor.setBackgroundResource(R.drawable.round_button_selected);
        }else {
            holder.btnColor.setBackgroundResource(R.drawable.round_button);
        }

        // Click listener to change background on selection
        holder.btnColor.setOnClickListener(v -> {
            int previousPosition = selectedColorPosition;

            // The position is read at click time instead of capturing the bound position, because
            // a holder can be rebound to another row after onBindViewHolder runs.
            selectedColorPosition = holder.getAdapterPosition();

            // Notify the adapter of the data change to update the UI
            notifyItemChanged(previousPosition);
            // Only the old and new rows rebind. Clicking the selected row again notifies the same
            // row twice and still invokes the listener.
            notifyItemChanged(selectedColorPosition);

            // Callback to notify the selected color position
            listener.onColorSelected(selectedColorPosition);
        });
    }

    @Override
    public int getItemCount() {
        return listColor.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Button btnColor;
        FrameLayout background;

        public ViewHolder(View itemView) {
            super(itemView);
            btnColor = itemView.findViewById(R.id.btnColor);
            background = itemView.findViewById(R.id.background);
        }
    }

    // Interface for callback to notify color selection changes
    public interface OnColorSelectedListener {
        void onColorSelected(int position);
    }
}
