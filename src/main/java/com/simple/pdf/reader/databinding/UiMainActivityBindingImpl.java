/*
 * Binds the main activity's drawer layout to typed view references through the data-binding
 * framework, with no bound variables or expressions. A static table maps view IDs to slots of a
 * fourteen-entry array that mapBindings fills from the view tree, and the private constructor
 * casts those slots into the superclass's view fields. A dirty-flag word guarded by the instance
 * lock records pending work: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it, so hasPendingBindings reports false after each pass.
 */
package com.simple.pdf.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.simple.pdf.reader.R;

public class UiMainActivityBindingImpl extends UiMainActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the bindings array. Slot 2 is the included
        // navigation layout, while slots 0 and 1 have no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_nav_view, 2);
        sViewsWithIds.put(R.id.lnl_main_root_toolbar, 3);
        sViewsWithIds.put(R.id.ll_home_toolbar, 4);
        sViewsWithIds.put(R.id.imv_home_menu_nav, 5);
        sViewsWithIds.put(R.id.txt_home_tittle, 6);
        sViewsWithIds.put(R.id.imv_home_toolbar_search, 7);
        sViewsWithIds.put(R.id.imv_home_toolbar_folder2, 8);
        sViewsWithIds.put(R.id.ll_home_toolbar_search, 9);
        sViewsWithIds.put(R.id.imv_home_search_close, 10);
        sViewsWithIds.put(R.id.edt_home_search_view, 11);
        sViewsWithIds.put(R.id.fm_main_container, 12);
        sViewsWithIds.put(R.id.fr_loading_ad, 13);
    }

    public UiMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 14 covers slots 0 through 13, the highest slot in the ID table being
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UiMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting. Slot 2 becomes a nested LayoutNavViewMainBinding only when its view was found;
        // otherwise that field is null.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , bindings[2] != null ? LayoutNavViewMainBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the two views that have no entry in the ID table, once mapping has
        // finished.
        this.drawerLayout.setTag(null);
        this.navView.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the new binding starts with pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any set bits with only the lowest bit, which keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and value, stores nothing and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * lowest bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
