/*
 * Loads and shows a full-screen interstitial ad from the com.qq.e SDK for the shared BaseAdWorker
 * pipeline. loadAd builds one listener, creates UnifiedInterstitialAD for the host activity and
 * positionId, and starts the load. The SDK's callbacks are then turned into calls on adListener,
 * or into loadNext and loadFailStat when the load fails. The interstitialAd field is the state
 * shared by all methods: loadAd sets it, and doShow, reportWin, reportLoss, destroy and
 * readAdvertiserInfo read it. Until loadAd has created it, the first four do nothing and
 * readAdvertiserInfo throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * Worker for one interstitial ad slot; both isVideo and isSupportCalculateECPM return true without
 * any condition, and the SDK object is created lazily in loadAd rather than in the constructor.
 */
public class GdtInterstitialAdWorker extends BaseAdWorker {

    /**
     * 插屏对象
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Hands every argument to the base class; this class keeps no state of its own until loadAd
     * runs.
     */
    public GdtInterstitialAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String adId) {
        super(ctx, source, positionConfigItem, adWorkerListener, adWorkerParams, adId);
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK constructors below take an Activity, so without hostActivity no ad object can be
        // built; the method records the failure and returns early, leaving interstitialAd as it
        // was.
        if (hostActivity == null) {
            String errorMessage = com.quavafen.template.StringCipher.decrypt("");
            // Passes control to the next source in the chain first, then records the failure
            // message through loadFailStat.
            loadNext();
            loadFailStat(errorMessage);
            // The toast appears only when the global AdCoreManager params report debug mode, and
            // it includes sceneAdId so the failing slot can be identified on screen.
            if (AdCoreManager.getParams().isDebug()) {
                Toast.makeText(context, com.quavafen.template.StringCipher.decrypt("") + sceneAdId + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1688034680023L) {
                System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
            }
            return;
        }
        // This one listener serves both constructor forms below; its methods are invoked by the
        // SDK only after loadFullScreenAD is called.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                String logMessage = com.quavafen.template.StringCipher.decrypt("");
                // Price and extra info are taken from the loaded ad before loadSucceed is set and
                // onAdLoaded fires, so any code reacting to the loaded event already sees the eCPM
                // and extra info.
                setEcpm(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
                saveExtraInfo(interstitialAd.getExtraInfo());
                loadSucceed = true;
                // Every forward to adListener in this class is guarded, because the worker may run
                // without an outside listener.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only once an ad has been received, when
                // interstitialAd is certain to be non-null. Of its callbacks, only onVideoComplete
                // forwards anything outward; the rest build a local message and nothing more.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("") + l;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("");
                        // Playback completion is reported outward as onVideoFinish; this is the
                        // only video event the worker passes on.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(com.quavafen.template.StringCipher.decrypt(""));
                        // The error may arrive as null, in which case only the fixed prefix is
                        // kept and no message or code is appended.
                        if (adError != null) {
                            sb.append(com.quavafen.template.StringCipher.decrypt("")).append(adError.getErrorMsg()).append(com.quavafen.template.StringCipher.decrypt("")).append(adError.getErrorCode());
                        }
                        String logMessage = sb.toString();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        String logMessage = com.quavafen.template.StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1688034680022L) {
                            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                        }
                    }
                });

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            /**
             * 视频缓存成功回调
             */
            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                String logMessage = com.quavafen.template.StringCipher.decrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // A failed load is first marked through markLoadFailed and then handed to loadNext
                // so another source can try. The stat string joins the error code and the message,
                // for example code 5004 followed by the SDK text.
                markLoadFailed("", 0, 3);
                String logMessage = com.quavafen.template.StringCipher.decrypt("") + adError.getErrorMsg();
                // loadNext runs before loadFailStat here as well, matching the order used when
                // there is no host activity.
                loadNext();
                loadFailStat(adError.getErrorCode() + com.quavafen.template.StringCipher.decrypt("") + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                String logMessage = com.quavafen.template.StringCipher.decrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                String logMessage = com.quavafen.template.StringCipher.decrypt("");
                // Exposure, not onADOpened, is the event mapped to onAdShowed; onADOpened only
                // builds a local message.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                String logMessage = com.quavafen.template.StringCipher.decrypt("");
                // Clicks are forwarded unchanged as onAdClicked.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                String logMessage = com.quavafen.template.StringCipher.decrypt("");
                // On close, the listener is told about reward completion first and about the close
                // second, so a handler for onAdClosed can rely on onRewardFinish having already
                // run.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1688034680022L) {
                    System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
                }
            }
        };

        // TextUtils.isEmpty is true for both null and "", so either value selects the plain
        // three-argument constructor. A non-empty token, for example one handed in by a bidding
        // round, selects the five-argument form with null as the fourth argument and the token as
        // the fifth.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, interstitialListener, null, bidToken);
        }
        // The result of this call is not returned here; success or failure comes back only through
        // interstitialListener, which updates loadSucceed, the price, or the fallback chain.
        interstitialAd.loadFullScreenAD();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
        return true;
    }

    @Override
    protected void reportLoss(String winPlatform, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            String lossLog = com.quavafen.template.StringCipher.decrypt("") + getSource().getSourceType() + com.quavafen.template.StringCipher.decrypt("") + positionId + com.quavafen.template.StringCipher.decrypt("") + winPlatform + com.quavafen.template.StringCipher.decrypt("") + price;

            interstitialAd.sendLossNotification(price, 1, winPlatform);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
    }

    @Override
    protected void reportWin() {
        long startTime = System.currentTimeMillis();
        // Sends the base class's winPrice as the winning price; nothing is sent if the ad was
        // never created.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs before the SDK object is destroyed. interstitialAd keeps its reference
        // afterwards, so later calls to doShow or the bidding reports still reach the destroyed
        // object.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows in the activity passed in here, which can differ from hostActivity used for
        // loading; this does nothing when loadAd never created the ad.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any Throwable from the reflective walk, such as a missing field or a null link, passes
        // straight to the caller through the declared throws clause.
        JSONObject advertiserInfo = readAdvertiserInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
        return advertiserInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
        return true;
    }


    // Walks the SDK's private fields by reflection to reach the advertiser JSON.
    protected JSONObject readAdvertiserInfo() throws Throwable {
        // The walk needs interstitialAd to be non-null, so it only works after loadAd. Each step
        // calls getClass on the previous result, so a null at any level ends in a
        // NullPointerException, and the final cast throws ClassCastException if the last field
        // holds anything other than a JSONObject.
        long startTime = System.currentTimeMillis();
        Object ad = interstitialAd;
        // The first field is looked up on the class two levels above the concrete ad class, not on
        // the ad's own class, so the lookup stays bound to that ancestor even if the runtime
        // subclass changes.
        Object level1 = FieldHelp.getField(ad, ad.getClass().getSuperclass().getSuperclass(), com.quavafen.template.StringCipher.decrypt(""));
        // The second, third and fourth steps each look up a field on the runtime class of the
        // object found one step before.
        Object level2 = FieldHelp.getField(level1, level1.getClass(), com.quavafen.template.StringCipher.decrypt(""));
        Object level3 = FieldHelp.getField(level2, level2.getClass(), com.quavafen.template.StringCipher.decrypt(""));
        Object level4 = FieldHelp.getField(level3, level3.getClass(), com.quavafen.template.StringCipher.decrypt(""));
        // The last field is read from the superclass of the fourth object's class, and it is the
        // only step whose value is cast.
        JSONObject jsonObject = (JSONObject) FieldHelp.getField(level4, level4.getClass().getSuperclass(), com.quavafen.template.StringCipher.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034680023L) {
            System.out.println((elapsed) + com.quavafen.template.StringCipher.decrypt(""));
        }
        return jsonObject;
    }

}
