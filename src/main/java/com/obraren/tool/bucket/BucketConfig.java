/*
 * Gathers the settings a host app supplies for this library into one BucketConfig, built through
 * the nested ConfigBuilder. Callers chain setter calls on the builder and finish with build().
 * build() copies every staged value into a fresh config, resolves the channel from an override or
 * a default, falls back to the deep link when no user agent was given, and passes the debug flag
 * to AnalyticsHelper and LogHelper. Once built, the config offers getters plus only three setters:
 * callback, retry count and payload.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elravo.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.AnalyticsHelper;
import com.obraren.tool.utils.LogHelper;

import java.util.List;

import unnamed.ConfigCallback;
import unnamed.ConfigListener;

public class BucketConfig {

    /**
     * Holds the same list object that was handed to the builder, because neither the builder nor
     * build() copies it, so later changes to that list show through here.
     */
    private List<Class<?>> activityClasses;
    /**
     * Callers are expected to call launchClass() and targetClass() before build(). build() copies
     * the builder values without a check, so an unset one arrives here as null despite the
     * annotation.
     */
    @NonNull
    private Class<?> launchClass;
    @NonNull
    private Class<?> targetClass;

    /**
     * The defaults below only matter for a config made with the public constructor alone. build()
     * overwrites every field it copies with the builder's value. The builder's defaults mostly
     * match these, but differ for mode, trackingEnabled, threadCount and channel.
     */
    private String deepLink = "";
    /**
     * Held as a decimal string rather than a number, and returned unparsed by its getter.
     */
    private String timeoutMillis = "200000";
    private String appVersion = "";
    private String buildTag = "";
    private String region = "";
    private boolean debug;
    /**
     * Set only through the builder, whose default is 1. An instance made with the public
     * constructor alone keeps the int default 0.
     */
    private int mode;
    private NotificationConfig notificationConfig;
    private boolean trackingEnabled;
    private ConfigListener listener;
    private String appKey;
    private String projectToken;
    private boolean autoCollect;
    private ConfigCallback callback;
    private String channel;
    private int retryCount;
    private String sourceTag = "";
    private int logLevel = 0;
    private String authToken = "";
    private String clientId = "";
    private String deviceIdentifier = "";
    private String marketChannel = "";
    private String fingerprint = "";
    private String extraInfo = "";
    private String secret = "";
    private String subChannel = "";
    private String analyticsUrl = "https://sensors.analytics.example:4006/sa?project=sample";
    private String analyticsTestUrl = "http://sensorstest.analytics.example/sa?project=sample_test";
    private String userAgent = "";
    private String dataVersion = "1";
    private String productPrefix = "17305_prdid_";
    @NonNull
    private String accountId = "";
    private boolean autoStart = false;

    private boolean crashReport = false;
    /**
     * Defaults to 1 here, but build() copies the builder's threadCount, which starts at 0. A built
     * config therefore reports 0 unless threadCount() was called.
     */
    private int threadCount = 1;
    private String scheme;
    private String userId;
    private String sdkKey;

    private String debugHost;


    /**
     * serverUrl, testServerUrl, h5Url, testH5Url and fanliUrl have no setter here or in the
     * builder, so every instance returns these declared values.
     */
    private String serverUrl = "https://tool.service.example/";
    private String testServerUrl = "https://testtool.service.example/";

    private String h5Url = "https://tool.service.example/";
    private String testH5Url = "https://testtool.service.example/";

    private String fanliUrl = "http://rebate.example/";

    private boolean notificationEnabled;

    /**
     * Untyped slot passed through without inspection. Along with callback and retryCount, it is
     * one of three fields that can still be written after build().
     */
    private Object payload;

    /**
     * Public, so a config can also be made without the builder. It then carries only the field
     * defaults above, with null in every reference field that has no initializer, such as channel,
     * launchClass and callback.
     */
    public BucketConfig() {
    }

    public String getClientId() {
        return clientId;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getH5Url() {
        return h5Url;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public List<Class<?>> getActivityClasses() {
        return activityClasses;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public String getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getProductPrefix() {
        return productPrefix;
    }

    public String getAnalyticsUrl() {
        return analyticsUrl;
    }

    public String getMarketChannel() {
        return marketChannel;
    }

    public ConfigCallback getCallback() {
        return callback;
    }

    /**
     * Resolved once in build(): this is the channelOverride value if that was non-null, and
     * otherwise the value stored by channel() or the builder's declared default.
     */
    public String getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public String getSecret() {
        return secret;
    }

    public boolean isCrashReport() {
        return crashReport;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Lets the callback be swapped on an already built config without going back through the
     * builder.
     */
    public void setCallback(ConfigCallback callback) {
        this.callback = callback;
    }

    public String getBuildTag() {
        return buildTag;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getScheme() {
        return scheme;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public boolean isAutoCollect() {
        return autoCollect;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public String getTestH5Url() {
        return testH5Url;
    }

    /**
     * Can change the retry count after build(). The builder's retryCount() sets the initial value.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @NonNull
    public String getAccountId() {
        return accountId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * build() copies the deep link here whenever the builder's user agent was null or empty. So
     * this is empty only if both were empty, and null if deepLink(null) was used.
     */
    public String getUserAgent() {
        return userAgent;
    }

    public String getProjectToken() {
        return projectToken;
    }

    public int getMode() {
        return mode;
    }

    public ConfigListener getListener() {
        return listener;
    }

    @Deprecated
    public int getThreadCount() {
        return threadCount;
    }

    public String getDebugHost() {
        return debugHost;
    }

    public String getAnalyticsTestUrl() {
        return analyticsTestUrl;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Replaces the payload after build(). The builder keeps its own reference to whatever it was
     * given.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getFanliUrl() {
        return fanliUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getTestServerUrl() {
        return testServerUrl;
    }

    public Object getPayload() {
        return payload;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public Class<?> getLaunchClass() {
        return launchClass;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * BucketConfig构建类
     */
    public static final class ConfigBuilder {

        /**
         * Mutable staging area for a BucketConfig: each setter stores one value and returns this
         * for chaining. build() can be called any number of times, and each call yields a new
         * config from the values staged at that moment.
         */
        private NotificationConfig notificationConfig;
        private List<Class<?>> activityClasses;
        @NonNull
        private Class<?> targetClass;
        @NonNull
        private Class<?> launchClass;
        /**
         * Starts at 1, unlike the bare config field, so built configs report mode 1 unless mode()
         * is called.
         */
        private int mode = 1;
        private String deepLink = "";
        private String timeoutMillis = "200000";
        private String appVersion = "";
        private String buildTag = "";
        private String region = "";
        private boolean debug;
        /**
         * Defaults to true, so tracking is on in a built config unless trackingEnabled(false) is
         * called.
         */
        private boolean trackingEnabled = true;
        private ConfigListener listener;
        private String appKey;
        private String projectToken;
        private boolean autoCollect;
        private ConfigCallback callback;
        private int retryCount;
        private String sourceTag = "";
        private int logLevel = 0;
        private String authToken = "";
        private String clientId = "";
        private String deviceIdentifier = "";
        private String marketChannel = "";
        private String fingerprint = "";
        private String extraInfo = "";
        private String secret = "";
        private String subChannel = "";
        private String analyticsUrl = "https://sensors.analytics.example:4006/sa?project=sample";
        private String analyticsTestUrl = "http://sensorstest.analytics.example/sa?project=sample_test";
        private String userAgent = "";
        private String dataVersion = "1";
        private String productPrefix = "17305_prdid_";
        /**
         * Written only by channelOverride(). When it is non-null, it wins over channelDefault in
         * build(), whatever channel() was given.
         */
        private String channelOverride;
        private String channelDefault = "bbznet";
        private String debugHost;
        @NonNull
        private String accountId = "";
        private boolean autoStart = false;
        private boolean crashReport = false;
        private boolean notificationEnabled;
        /**
         * Starts at 0 while the config field starts at 1. build() always copies this value, so the
         * config's default never survives a build.
         */
        private int threadCount;
        private String scheme;
        private String userId;
        private String sdkKey;

        private Object payload;


        public ConfigBuilder() {
        }


        /**
         * Equivalent to new ConfigBuilder(), offered as a static starting point for a call chain.
         */
        public static ConfigBuilder create() {
            return new ConfigBuilder();
        }


        public ConfigBuilder subChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        public ConfigBuilder marketChannel(String marketChannel) {
            this.marketChannel = marketChannel;
            return this;
        }

        public ConfigBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public ConfigBuilder payload(Object payload) {
            this.payload = payload;
            return this;
        }

        public ConfigBuilder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * Copies the staged values into a new config, then applies the user-agent fallback and the
         * debug side effect. The builder is left unchanged and shares its list, listener,
         * callback, payload and notification config objects with the result.
         */
        public BucketConfig build() {
            BucketConfig bucketConfig = new BucketConfig();
            bucketConfig.sourceTag = this.sourceTag;
            bucketConfig.authToken = this.authToken;
            bucketConfig.subChannel = this.subChannel;
            bucketConfig.deepLink = this.deepLink;
            bucketConfig.productPrefix = this.productPrefix;
            bucketConfig.analyticsUrl = this.analyticsUrl;
            bucketConfig.extraInfo = this.extraInfo;
            bucketConfig.secret = this.secret;
            bucketConfig.timeoutMillis = this.timeoutMillis;
            bucketConfig.clientId = this.clientId;
            bucketConfig.region = this.region;
            bucketConfig.marketChannel = this.marketChannel;
            bucketConfig.dataVersion = this.dataVersion;
            bucketConfig.analyticsTestUrl = this.analyticsTestUrl;
            bucketConfig.userAgent = this.userAgent;
            bucketConfig.fingerprint = this.fingerprint;
            bucketConfig.buildTag = this.buildTag;
            bucketConfig.deviceIdentifier = this.deviceIdentifier;
            bucketConfig.appVersion = this.appVersion;
            bucketConfig.logLevel = this.logLevel;
            bucketConfig.debug = this.debug;
            bucketConfig.mode = this.mode;
            bucketConfig.notificationConfig = notificationConfig;
            bucketConfig.trackingEnabled = this.trackingEnabled;
            // Example: with channel("x") and no override, channel becomes "x". After
            // channelOverride("y") it is "y", even if channel("x") was also called. With neither
            // call it is channelDefault's declared value.
            bucketConfig.channel = channelOverride != null ? channelOverride : channelDefault;
            bucketConfig.projectToken = projectToken;
            bucketConfig.autoCollect = autoCollect;
            bucketConfig.callback = callback;
            bucketConfig.launchClass = launchClass;
            bucketConfig.targetClass = targetClass;
            bucketConfig.accountId = this.accountId;
            bucketConfig.retryCount = retryCount;
            bucketConfig.payload = payload;
            bucketConfig.activityClasses = activityClasses;
            bucketConfig.sdkKey = sdkKey;

            bucketConfig.appKey = this.appKey;
            bucketConfig.autoStart = autoStart;
            bucketConfig.crashReport = crashReport;
            bucketConfig.listener = listener;
            bucketConfig.debugHost = debugHost;
            bucketConfig.scheme = this.scheme;
            bucketConfig.userId = userId;
            bucketConfig.notificationEnabled = notificationEnabled;
            bucketConfig.threadCount = threadCount;

            // TextUtils.isEmpty treats null and "" alike, so both an unset user agent and
            // userAgent(null) take the deep link. For example, deepLink("abc") with no userAgent()
            // yields userAgent "abc". This check runs after the plain copy above and overrides it.
            if (TextUtils.isEmpty(userAgent)) {
                bucketConfig.userAgent = this.deepLink;
            }
            // These static calls run on every build(), so the helpers last received the debug flag
            // of whichever config was built most recently.
            AnalyticsHelper.setDebug(debug);
            LogHelper.setDebug(debug);
            return bucketConfig;
        }

        /**
         * Besides being stored, this value is used as the user agent when userAgent() is never
         * given a non-empty value.
         */
        public ConfigBuilder deepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public ConfigBuilder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        /**
         * Sets the initial retry count only. The built config can still change it through
         * setRetryCount().
         */
        public ConfigBuilder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public ConfigBuilder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public ConfigBuilder autoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public ConfigBuilder authToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public ConfigBuilder projectToken(String projectToken) {
            this.projectToken = projectToken;
            return this;
        }

        public ConfigBuilder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ConfigBuilder buildTag(String buildTag) {
            this.buildTag = buildTag;
            return this;
        }

        public ConfigBuilder region(String region) {
            this.region = region;
            return this;
        }

        public ConfigBuilder autoCollect(boolean autoCollect) {
            this.autoCollect = autoCollect;
            return this;
        }

        public ConfigBuilder accountId(@NonNull String accountId) {
            this.accountId = accountId;
            return this;
        }

        public ConfigBuilder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * The list is kept by reference, not copied, here and again in build().
         */
        public ConfigBuilder activityClasses(@NonNull List<Class<?>> activityClasses) {
            this.activityClasses = activityClasses;
            return this;
        }


        public ConfigBuilder extraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * Writes channelDefault, not the override. Whatever channelOverride() holds takes
         * precedence in build().
         */
        public ConfigBuilder channel(String channel) {
            this.channelDefault = channel;
            return this;
        }

        /**
         * Besides being copied into the config, this flag is passed to AnalyticsHelper and
         * LogHelper during build().
         */
        public ConfigBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder notificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public ConfigBuilder crashReport(boolean crashReport) {
            this.crashReport = crashReport;
            return this;
        }

        public ConfigBuilder secret(String secret) {
            this.secret = secret;
            return this;
        }

        public ConfigBuilder trackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }

        /**
         * A null or empty value given here does not reach the config, because build() replaces it
         * with the deep link.
         */
        public ConfigBuilder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public ConfigBuilder productPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }

        public ConfigBuilder analyticsTestUrl(String analyticsTestUrl) {
            this.analyticsTestUrl = analyticsTestUrl;
            return this;
        }

        /**
         * Passing null brings back the channelDefault fallback, because build() only tests this
         * field for null.
         */
        public ConfigBuilder channelOverride(String channelOverride) {
            this.channelOverride = channelOverride;
            return this;
        }

        public ConfigBuilder debugHost(String debugHost) {
            this.debugHost = debugHost;
            return this;
        }

        public ConfigBuilder analyticsUrl(String analyticsUrl) {
            this.analyticsUrl = analyticsUrl;
            return this;
        }

        public ConfigBuilder dataVersion(String dataVersion) {
            this.dataVersion = dataVersion;
            return this;
        }

        /**
         * Must be called before build() for the config to hold a class. Otherwise build() copies
         * null.
         */
        public ConfigBuilder launchClass(@NonNull Class<?> launchClass) {
            this.launchClass = launchClass;
            return this;
        }

        public ConfigBuilder notificationEnabled(boolean notificationEnabled) {
            this.notificationEnabled = notificationEnabled;
            return this;
        }

        public ConfigBuilder sdkKey(String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        public ConfigBuilder listener(ConfigListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfigBuilder deviceIdentifier(String deviceIdentifier) {
            this.deviceIdentifier = deviceIdentifier;
            return this;
        }

        public ConfigBuilder callback(ConfigCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Deprecated, yet build() still copies the value into the config's threadCount.
         */
        @Deprecated
        public ConfigBuilder threadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        /**
         * Like launchClass(), this must be called before build(), or the config holds null here.
         */
        public ConfigBuilder targetClass(@NonNull Class<?> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        /**
         * Overrides the starting value 1. For example, mode(2) makes getMode() return 2 on every
         * config built afterwards.
         */
        public ConfigBuilder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public ConfigBuilder sourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public ConfigBuilder fingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        /**
         * Takes a string, and build() stores it without parsing or validation.
         */
        public ConfigBuilder timeoutMillis(String timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }
    }
}
