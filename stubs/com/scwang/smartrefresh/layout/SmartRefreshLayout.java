// Stand-in for the old com.scwang.smartrefresh.layout (not served): a plain container.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    /**
     * This layout has no pull-to-refresh, unlike the library's layout, which handles the pull
     * gesture.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
