/*
 * Base for countdown callbacks that hold the TextView showing the countdown through a weak
 * reference, so keeping the callback does not keep the view alive. Subclasses read the view
 * through getTextView, which returns null when no view was given or the view has been collected.
 */
package unnamed;

import android.widget.TextView;

import com.quavafen.template.StringCipher;

import java.lang.ref.WeakReference;

/**
 * 持有倒计时文本控件
 *
 */

public abstract class CountdownTextHolder implements CountdownCallback {
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextHolder(TextView countdownTv) {
        if (countdownTv != null) {
            mCountdownTvRef = new WeakReference<>(countdownTv);
        }
    }

    protected TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Callers must null-check the result on every use, because the view can be collected at
        // any time.
        TextView textView = mCountdownTvRef == null ? null : mCountdownTvRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034677572L) {
            System.out.println(elapsed + StringCipher.decrypt(""));
        }
        return textView;
    }
}
