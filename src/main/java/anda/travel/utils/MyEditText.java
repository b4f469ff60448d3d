/*
 * Adds no behavior to AppCompatEditText. It has only the inflation constructor, so code cannot
 * create it from a context alone.
 */
package anda.travel.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field, used from layouts.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
