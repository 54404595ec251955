/*
 * Displays a flat list of Clothes entries in a RecyclerView, where each entry is either a category
 * heading or a clothing item with an image. getItemViewType picks a view type from isCategory,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the entry at the same position. The adapter keeps the caller's list object itself
 * rather than a copy, so the list must not change without the RecyclerView being told.
 */
package com.galmedex.cyclingweather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ClothingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Clothes> clothesList;
    private final Context context;

    // View types
    private static final int ITEM_VIEW_TYPE = 0;
    /**
     * These two values must differ, because onCreateViewHolder treats every value other than
     * CATEGORY_VIEW_TYPE as a clothing item.
     */
    private static final int CATEGORY_VIEW_TYPE = 1;

    public ClothingAdapter(Context context, List<Clothes> clothesList) {
        this.context = context;
        this.clothesList = clothesList;
    }


    @Override
    public int getItemCount() {
        return clothesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Return view type based on whether it's a category or not
        return clothesList.get(position).isCategory() ? CATEGORY_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Category entries carry imageResId 0, but they never reach the image branch, because
        // their view type always produces a CategoryViewHolder.
        Clothes item = clothesList.get(position);

        // Check if the holder is an instance of CategoryViewHolder or ClothingViewHolder
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).textView.setText(item.getTitle());
            ((CategoryViewHolder) holder).textView.setTypeface(null, Typeface.BOLD);
            ((CategoryViewHolder) holder).textView.setTextColor(Color.WHITE);
        } else if (holder instanceof ClothingViewHolder) {
            ((ClothingViewHolder) holder).imageView.setImageResource(item.getImageResId());  // Use image resource
            ((ClothingViewHolder) holder).textView.setText(item.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A category entry gives viewType 1 here and gets item_category, while an item entry gives
        // 0 and gets item_clothing.
        if (viewType == CATEGORY_VIEW_TYPE) {
            // Inflate category layout
            View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
            return new CategoryViewHolder(view);
        } else {
            // Inflate item layout
            View view = LayoutInflater.from(context).inflate(R.layout.item_clothing, parent, false);
            return new ClothingViewHolder(view);
        }
    }

    // ViewHolder for clothing items
    public static class ClothingViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ClothingViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_clothing; otherwise findViewById returns null and
            // onBindViewHolder throws a NullPointerException.
            imageView = itemView.findViewById(R.id.clothingImage);
            textView = itemView.findViewById(R.id.clothingTitle);
        }
    }

    // ViewHolder for category items
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // categoryTextView must exist in item_category, or binding a heading fails.
            textView = itemView.findViewById(R.id.categoryTextView);
        }
    }
}
