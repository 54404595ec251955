package com.galmedex.cyclingweather;

/**
 * One row of the clothing list: either a heading (category) or a wearable item with an image.
 */
public class Clothes {
    private String title;
    private int imageResId; // Resource ID for the image
    private boolean isCategory;

    // Constructor for clothing item
    public Clothes(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
        this.isCategory = false; // Not a category
    }

    // Constructor for category item
    public Clothes(String title) {
        this.title = title;
        this.isCategory = true; // This is a category
        // Zero is never a valid resource ID, so category rows carry no image.
        this.imageResId = 0; // No image for categories
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCategory() {
        return isCategory;
    }
}
