// Stand-in for com.noober.background (not served): BLTextView as a plain TextView.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    /**
     * The library's BLTextView also builds its background from its bl_ attributes; this one
     * ignores them.
     */
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
