/*
 * Base fragment that inflates a ViewBinding in onCreateView. Once the view exists, it runs
 * initView and then initData, so subclasses can reach views in both.
 */
package com.obraren.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * 基于 ViewBinding 的 Fragment 基类
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Null until onCreateView runs; getBinding returns it as is.
     */
    private VB binding;

    protected abstract VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        // inflateBinding must not return null, or this line throws.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data loading can rely on views and adapters already
        // being set up.
        initView();
        initData();
    }
}
