/*
 * Entry activity that puts FakeStaticFragment into the content view on first creation.
 */
package com.quavafen.wallpaper;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.wallpaper.home.FakeStaticFragment;

/**
 * 启动页：显示 /fake/staticFragment 页面（ARouter 在此无路由表，直接创建）
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, before onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FakeStaticFragment())
                    .commitNow();
        }
    }
}
