/*
 * Ad item contract: image, label, jump protocol, and click binding onto a view.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

public interface HdAdContent {

    String getImage();

    String getLabel();

    String getJumpProtocol2();

    void bindClickListener(View button);
}
