/*
 * Connects the upgrade layout to FragmentUpgradeBikeBinding. It gives five view ids the slots 1 to
 * 5, lets mapBindings fill a six-slot array from root, and casts the slots into the parent's
 * fields. Slot 0 holds the RelativeLayout mSwapBikeFrame. No variables or observable fields exist,
 * so the only bound state is mDirtyFlags.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public class FragmentUpgradeBikeBindingImpl extends FragmentUpgradeBikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pgare_bikes, 1);
        sViewsWithIds.put(R.id.no_bike, 2);
        sViewsWithIds.put(R.id.reason, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.upgrade, 5);
    }

    public FragmentUpgradeBikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the slot-0 view plus pgare_bikes 1, no_bike 2, reason 3, cancel 4 and
        // upgrade 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUpgradeBikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cancel is the first argument but comes from slot 4, and pgareBikes comes from slot 1.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (Spinner) bindings[1]
            , (EditText) bindings[3]
            , (Button) bindings[5]
            );
        this.mSwapBikeFrame.setTag(null);
        setRootTag(root);
        // This runs after the tag reset and setRootTag, so the first rebind is scheduled only once
        // the binding is fully wired.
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
            // The value is copied and zeroed under the same lock that invalidateAll uses, so
            // hasPendingBindings turns false only after this point.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
