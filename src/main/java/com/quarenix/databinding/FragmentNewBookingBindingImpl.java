/*
 * Builds the new-booking binding from an existing view tree. mapBindings fills a sixteen-slot
 * array, and the private constructor casts each slot into the parent's fields, keeps the root
 * LinearLayout privately, tags the root with this binding and marks it dirty. The dirty-flag word
 * is guarded by the object's monitor: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. No variables or observable fields
 * are bound.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

public class FragmentNewBookingBindingImpl extends FragmentNewBookingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's id order from 1 to 15, with slot 0 kept for the root; the
        // parent's constructor takes them in a different order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.station_list, 2);
        sViewsWithIds.put(R.id.mLinearStartDate, 3);
        sViewsWithIds.put(R.id.pickday, 4);
        sViewsWithIds.put(R.id.pickdate, 5);
        sViewsWithIds.put(R.id.pickmonth, 6);
        sViewsWithIds.put(R.id.picktime, 7);
        sViewsWithIds.put(R.id.dropday, 8);
        sViewsWithIds.put(R.id.dropdate, 9);
        sViewsWithIds.put(R.id.dropmonth, 10);
        sViewsWithIds.put(R.id.droptime, 11);
        sViewsWithIds.put(R.id.no_booking, 12);
        sViewsWithIds.put(R.id.error_layout, 13);
        sViewsWithIds.put(R.id.try_again, 14);
        sViewsWithIds.put(R.id.list, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentNewBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNewBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // here. For example, the second argument, dropdate, is slot 9 because R.id.dropdate maps
        // to 9, while stationList is slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Spinner) bindings[2]
            , (Button) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; the binding is invalidated under the lock, and
                // requestRebind is then called outside it to schedule executeBindings.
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
        boolean variableSet = true;
            // Reports success for any variable id without storing anything.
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
            // Taking and zeroing the flags under the lock lets a concurrent invalidateAll set them
            // again for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
