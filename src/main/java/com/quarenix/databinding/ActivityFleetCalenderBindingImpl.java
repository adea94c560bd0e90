/*
 * Binds the ActivityFleetCalenderBinding layout. mapBindings walks the root once and fills a
 * sixteen-slot array: slot 0 holds the root LinearLayout and slots 1 to 15 hold the views listed
 * in sViewsWithIds. The private constructor then casts those slots into the parent's fields.
 * Pending work is tracked in a dirty-flag word under the instance lock: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without updating any view.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarenix.R;

public class ActivityFleetCalenderBindingImpl extends ActivityFleetCalenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot. A new id needs the next free slot, a matching
        // cast in the private constructor, and a larger count in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.clear, 5);
        sViewsWithIds.put(R.id.city, 6);
        sViewsWithIds.put(R.id.location_center, 7);
        sViewsWithIds.put(R.id.date_time, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.nested_scroll, 11);
        sViewsWithIds.put(R.id.fleet_list, 12);
        sViewsWithIds.put(R.id.no_fleet, 13);
        sViewsWithIds.put(R.id.error_layout, 14);
        sViewsWithIds.put(R.id.try_again, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFleetCalenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 equals the fifteen mapped slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFleetCalenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count agrees with onFieldChange, which has no case. The
        // casts are ordered by parameter; for example, the RecyclerView comes from slot 12 and the
        // Button from slot 15.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Spinner) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[12]
            , (Spinner) bindings[7]
            , (NestedScrollView) bindings[11]
            , (TextView) bindings[13]
            , (ProgressBar) bindings[9]
            , (ImageView) bindings[4]
            , (SwipeRefreshLayout) bindings[10]
            , (TextView) bindings[2]
            , (Button) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: 0x1 after invalidateAll, 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps no reference to the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
