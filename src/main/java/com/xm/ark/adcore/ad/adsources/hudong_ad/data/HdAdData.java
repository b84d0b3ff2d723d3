/*
 * Wraps an HdAdBean as HdAdContent and passes its image, label and jump protocol through
 * unchanged. Binding a view installs a click handler that sets the web bridge's close action,
 * registers a web interface, launches the bean's jump protocol, notifies the listener, reports the
 * click-callback URL and tracks the click. Every method times its own body.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.launch.JumpProtocolLauncher;
import com.xm.ark.common.HdAdBean;

import unnamed.AdEventListener;
import unnamed.ClickCallbackReporter;
import unnamed.HdWebBridge;

public class HdAdData implements HdAdContent {

    /**
     * Supplies every value returned here, plus the jump protocol and callback URL used on click.
     */
    private HdAdBean bean;
    /**
     * Public and read at click time, so reassigning it after binding changes which listener is
     * notified. close() uses it directly, while the click path skips it when null.
     */
    public AdEventListener adListener;

    public HdAdData(HdAdBean bean, AdEventListener adListener) {
        this.bean = bean;
        this.adListener = adListener;
    }

    @Override
    public String getImage() {
        // Timing check shared by every method: a message prints only when the elapsed milliseconds
        // exceed the fixed threshold.
        long startTime = System.currentTimeMillis();
        String imageUrl = bean.getImage();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1688034677448L) {
            System.out.println(time + StringCipher.decrypt(""));
        }
        return imageUrl;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String labelText = bean.getLabel();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1688034677448L) {
            System.out.println(time + StringCipher.decrypt(""));
        }
        return labelText;
    }

    @Override
    public String getJumpProtocol2() {
        long startTime = System.currentTimeMillis();
        String text = bean.getJumpProtocol();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1688034677448L) {
            System.out.println(time + StringCipher.decrypt(""));
        }
        return text;
    }

    /**
     * Reached through the close action that a click sets on HdWebBridge, and forwards to the
     * listener's onClose.
     */
    private void close() {
        long startTime = System.currentTimeMillis();
        adListener.onClose();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1688034677448L) {
            System.out.println(time + StringCipher.decrypt(""));
        }
    }

    /**
     * 绑定监听器
     */
    @Override
    public void bindClickListener(View button) {
        long startTime = System.currentTimeMillis();
        // A null button leaves nothing bound, and only the timing check runs.
        if (null != button) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long startTime = System.currentTimeMillis();
                    // The close action and the web interface are set on the bridge before the jump
                    // is launched, so both are in place when the jump starts.
                    HdWebBridge.getInstance().setCloseAction(() -> close());
                    HdWebBridge.getInstance().registerInterface(StringCipher.decrypt(""), TuiAHdWebInterface.class);
                    JumpProtocolLauncher.launch(v.getContext(), bean.getJumpProtocol());
                    // A null listener only skips onAdClick; the callback report still runs.
                    AdEventListener adListener = HdAdData.this.adListener;
                    if (null != adListener) {
                        adListener.onAdClick();
                    }
                    ClickCallbackReporter.getInstance(v.getContext()).report(bean.getClickCallbackUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1688034677448L) {
                        System.out.println(time + StringCipher.decrypt(""));
                    }
                }
            });
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1688034677448L) {
            System.out.println(time + StringCipher.decrypt(""));
        }
    }

}
