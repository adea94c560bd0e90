/*
 * Connects the swap layout to FragmentSwapBikwBinding. Eight view ids map to slots 1 to 8 of a
 * nine-slot array, mapBindings fills it from root, and the private constructor casts each slot
 * into the parent's field. The RelativeLayout in slot 0 becomes mSwapBikeFrame. Pending-bind state
 * is the single long mDirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

public class FragmentSwapBikwBindingImpl extends FragmentSwapBikwBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list, the noBike text and the km layout take slots 1 to 3, ahead of back at 4, so
        // slot numbers do not follow the constructor's argument order.
        sViewsWithIds.put(R.id.swap_bike_list, 1);
        sViewsWithIds.put(R.id.no_bike, 2);
        sViewsWithIds.put(R.id.swap_bike_km_layout, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.bike_number, 5);
        sViewsWithIds.put(R.id.km_reading, 6);
        sViewsWithIds.put(R.id.swap_reason, 7);
        sViewsWithIds.put(R.id.swap, 8);
    }

    public FragmentSwapBikwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSwapBikwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: back is slot 4, bikeNumber 5, kmReading 6, mSwapBikeFrame 0, noBike 2,
        // swap 8, swapBikeKmLayout 3, swapBikeList 1 and swapReason 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (Button) bindings[8]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , (Spinner) bindings[7]
            );
        // Only the slot-0 view's tag is cleared. setRootTag then stores this binding on root, and
        // invalidateAll follows once every field is set.
        this.mSwapBikeFrame.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The flags are taken and cleared in one locked step, so a concurrent invalidateAll is
            // never lost: it either lands before and is consumed, or lands after and stays
            // pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
