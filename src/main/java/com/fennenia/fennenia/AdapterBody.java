package com.fennenia.fennenia;

import java.util.ArrayList;

/**
 * Grid of body theme thumbnails. It works as the header grid does: one image URL per cell, and a
 * tap hands that cell's URL to the listener, which finds the theme index with indexOf.
 */
public class AdapterBody extends AdapterHeader {

    public AdapterBody(ArrayList<String> listBody, OnItemClickListener listener) {
        super(listBody, listener);
    }
}
