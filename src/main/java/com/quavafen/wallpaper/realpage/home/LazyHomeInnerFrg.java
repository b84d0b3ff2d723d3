/*
 * Abstract category page that shows a horizontal label list and calls loadData at most once per
 * fragment instance. With preload on, the load runs right after the view is built; otherwise it
 * runs on the first onResume. Subclasses supply the adapter, the data loading and the preload
 * choice, and can reach the shared category list.
 */
package com.quavafen.wallpaper.realpage.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obraren.tool.base.fragment.AbstractFragment;
import com.quavafen.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeInnerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类页：分类标签列表，首次可见时加载数据（或创建时预加载）
 */
public abstract class LazyHomeInnerFrg extends AbstractFragment<FragmentFakeHomeInnerBinding> {
    /**
     * Owned by this fragment; subclasses reach it through categoryList.
     */
    private final List<WallPaperCategoryBean> categories = new ArrayList<>();
    private int position;
    private int offset;
    /**
     * Kept for the fragment's whole lifetime, so a rebuilt view does not trigger another load.
     */
    private boolean loaded;

    protected abstract void loadData();

    protected abstract boolean isPreloadEnabled();

    protected abstract LazyLabelAdapter createAdapter();

    /**
     * Stored as given, with no range check.
     */
    public void applyPosition(int position) {
        this.position = position;
    }

    public void applyOffset(int offset) {
        this.offset = offset;
    }

    protected List<WallPaperCategoryBean> categoryList() {
        return categories;
    }

    @Override
    protected FragmentFakeHomeInnerBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentFakeHomeInnerBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Horizontal and not reversed.
        getBinding().rvHorizontalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvHorizontalList.setAdapter(createAdapter());
    }

    @Override
    protected void initData() {
        // With preload on, the load happens during onViewCreated, before the page is resumed.
        if (isPreloadEnabled()) {
            loadOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also covers the preload case, because the flag makes this a no-op once initData has
        // loaded.
        loadOnce();
    }

    private void loadOnce() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }
}
