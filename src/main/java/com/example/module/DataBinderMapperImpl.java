/*
 * Maps layout resource ids to generated ViewDataBinding classes. A static SparseIntArray turns
 * each of three layout ids into a local number from 1 to 3, and getDataBinder switches on that
 * number, checking the root view's tag before it builds the binding. Layouts outside the table
 * return null.
 */
package com.example.module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import res.Layouts;

import databinding.ActivityBaseBindingImpl;
import databinding.FragmentBaseBindingImpl;
import databinding.LayoutLoadingEmptyBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A lookup of an absent key gives SparseIntArray's default of 0. The local numbers start at 1
     * so that 0 can mean "not mapped", which is why callers test for a value greater than 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        layoutIds.put(Layouts.activity_base, 1);
        layoutIds.put(Layouts.fragment_base, 2);
        layoutIds.put(Layouts.layout_loading_empty, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localLayoutId = layoutIds.get(layoutId);
        if (localLayoutId > 0) {
            // The tag must equal the exact string for the layout. A null tag throws
            // RuntimeException and a mismatched tag throws IllegalArgumentException, so a mapped
            // layout never yields null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localLayoutId) {
                case 1:
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_base_0".equals(tag)) {
                        return new FragmentBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
                case 3:
                    if ("layout/layout_loading_empty_0".equals(tag)) {
                        return new LayoutLoadingEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_empty is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-view binding is produced. This returns null for a null or empty array, an
        // unmapped layout, or a tagged first view, and throws only when a mapped layout's first
        // view has no tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns 0 for every tag; likewise, convertBrIdToString returns null for every id.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
