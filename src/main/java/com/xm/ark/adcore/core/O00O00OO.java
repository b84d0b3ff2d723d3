package com.xm.ark.adcore.core;

public class O00O00OO {

    // 广告核心是否已初始化
    public static boolean o0OO0O0O() {
        return AdCoreManager.isInitialized();
    }
}
