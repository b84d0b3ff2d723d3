/*
 * Callbacks that BaseAdWorker keeps as adListener for the stages of an ad's life.
 */
package com.xm.ark.adcore.core;

public interface IAdListener {

    void onAdLoaded();

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onVideoFinish();

    void onRewardFinish();
}
