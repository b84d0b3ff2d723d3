/*
 * Base for one ad source's loader. The constructor copies the placement id and bid token from the
 * position config. Subclasses implement loading, showing and the bidding reports, and this class
 * lets show() through only when loadSucceed is true. Subclasses must set loadSucceed themselves
 * after a good load, because nothing here sets it true. Workers can be chained with setNextWorker,
 * so a failing subclass can call loadNext to start the next one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/**
 * 广告加载器基类：加载、展示、竞价结果上报与销毁；失败时交给下一个加载器
 */
public abstract class BaseAdWorker {
    private static final String TAG = "BaseAdWorker";

    protected Activity hostActivity;
    protected Context context;
    protected String sceneAdId;
    protected String positionId;
    protected String bidToken;
    protected IAdListener adListener;
    protected boolean loadSucceed;
    protected int winPrice;

    private final AdSource source;
    private BaseAdWorker nextWorker;
    private int ecpm;
    private String ecpmLevel;
    private Map<String, Object> extraInfo;
    private String loadFailMessage;

    public BaseAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String adId) {
        this.context = ctx;
        // hostActivity stays null when the worker is built with a non-Activity context.
        this.hostActivity = ctx instanceof Activity ? (Activity) ctx : null;
        this.source = source;
        // positionConfigItem must not be null; its placement id and bid token are read once, here.
        this.positionId = positionConfigItem.getPlacementId();
        this.bidToken = positionConfigItem.getBidToken();
        this.adListener = adWorkerListener;
        this.sceneAdId = adId;
    }

    protected abstract void loadAd();

    protected abstract boolean isVideo();

    protected abstract void reportLoss(String winPlatform, int price);

    protected abstract void reportWin();

    protected abstract void doShow(Activity activity);

    protected abstract Object getAdvertisersInformation() throws Throwable;

    public abstract boolean isSupportCalculateECPM();

    public void setNextWorker(BaseAdWorker nextWorker) {
        this.nextWorker = nextWorker;
    }

    public void load() {
        // Resetting first keeps a stale success or failure message from an earlier attempt from
        // showing while the new load runs.
        loadSucceed = false;
        loadFailMessage = null;
        loadAd();
    }

    public void show(Activity activity) {
        // Calls before a successful load or after destroy() are dropped silently.
        if (loadSucceed) {
            doShow(activity);
        }
    }

    public void sendWinNotification(int price) {
        // Stored before reportWin so the subclass's reportWin can read winPrice.
        winPrice = price;
        reportWin();
    }

    public void sendLossNotification(String winPlatform, int price) {
        reportLoss(winPlatform, price);
    }

    public Object getAdvertisersInfo() {
        try {
            // Any Throwable, including Errors, is logged and turned into a null result.
            return getAdvertisersInformation();
        } catch (Throwable e) {
            Log.w(TAG, "advertiser info: " + e);
            return null;
        }
    }

    public void destroy() {
        loadSucceed = false;
    }

    public AdSource getSource() {
        return source;
    }

    public int getEcpm() {
        return ecpm;
    }

    public String getEcpmLevel() {
        return ecpmLevel;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public String getLoadFailMessage() {
        return loadFailMessage;
    }

    protected void loadNext() {
        // At the end of the chain, with no next worker set, nothing more is loaded.
        if (nextWorker != null) {
            nextWorker.load();
        }
    }

    protected void loadFailStat(String message) {
        // Only records and logs the message; it does not move on to the next worker.
        loadFailMessage = message;
        Log.w(TAG, sceneAdId + " " + positionId + " load failed: " + message);
    }

    protected void markLoadFailed(String message, int code, int stage) {
        loadSucceed = false;
    }

    /**
     * Until a subclass calls this, getEcpm returns 0 and getEcpmLevel returns null.
     */
    protected void setEcpm(int ecpm, String ecpmLevel) {
        this.ecpm = ecpm;
        this.ecpmLevel = ecpmLevel;
    }

    protected void saveExtraInfo(Map<String, Object> extraInfo) {
        // Stores the caller's map itself, so the caller's later changes show through getExtraInfo.
        this.extraInfo = extraInfo;
    }
}
