/*
 * Builds the ActivityFuelKMDetailsBinding from an inflated root. mapBindings fills an
 * eighteen-slot array, with the root LinearLayout in slot 0 and the seventeen mapped views in
 * slots 1 to 17. The private constructor then casts each slot into its parent field. One
 * dirty-flag word under the instance lock tracks whether a rebind is pending: invalidateAll sets
 * it, and executeBindings clears it without changing any view.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

public class ActivityFuelKMDetailsBindingImpl extends ActivityFuelKMDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots in listing order, from mBack at slot 1 to mSendMessage at slot 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mBack, 1);
        sViewsWithIds.put(R.id.mOrderId, 2);
        sViewsWithIds.put(R.id.mPreBookingId, 3);
        sViewsWithIds.put(R.id.mRegistrationNumber, 4);
        sViewsWithIds.put(R.id.mDate, 5);
        sViewsWithIds.put(R.id.mStatus, 6);
        sViewsWithIds.put(R.id.mQueryType, 7);
        sViewsWithIds.put(R.id.mLastValue, 8);
        sViewsWithIds.put(R.id.mCurrentValue, 9);
        sViewsWithIds.put(R.id.mBothLayout, 10);
        sViewsWithIds.put(R.id.mLastValue2, 11);
        sViewsWithIds.put(R.id.mCurrentValue2, 12);
        sViewsWithIds.put(R.id.mRecyclerViewDetails, 13);
        sViewsWithIds.put(R.id.mChat, 14);
        sViewsWithIds.put(R.id.mChooseReason, 15);
        sViewsWithIds.put(R.id.mMessage, 16);
        sViewsWithIds.put(R.id.mSendMessage, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFuelKMDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 17 plus one for the root. The count must stay above the highest slot whenever
        // a mapped view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFuelKMDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten of these casts are to TextView, so an index slip between them passes the cast and
        // binds the wrong view. For example, mCurrentValue must read slot 9 and mCurrentValue2
        // slot 12.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (Spinner) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (EditText) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[4]
            , (ImageView) bindings[17]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests the first rebind.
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
        // Returns true whenever any flag bit is set, such as the 0x1 left by invalidateAll.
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
            // The flags are copied and zeroed in one locked step. An invalidateAll from another
            // thread is therefore either seen in this copy or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
