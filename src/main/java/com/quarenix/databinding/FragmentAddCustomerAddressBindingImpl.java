/*
 * Concrete binding for fragment_add_customer_address. mapBindings collects the root and the four
 * views with ids into a five-slot array, and the private constructor casts each slot into a
 * superclass field. The dirty-flag overrides have nothing to bind because the layout declares no
 * variables.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public class FragmentAddCustomerAddressBindingImpl extends FragmentAddCustomerAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts below. Slot 1 is read as an ImageView, slots 2
        // and 3 as EditText, and slot 4 as a Button, so a view of another type under one of these
        // ids fails with ClassCastException at construction.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.pincode, 3);
        sViewsWithIds.put(R.id.mSaveAddress, 4);
    }

    public FragmentAddCustomerAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and 1 to 4 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAddCustomerAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (Button) bindings[4]
            , (EditText) bindings[3]
            );
        this.frame.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass through requestRebind, so a new binding always starts
        // with pending work.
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
        // Accepts any id and keeps nothing, returning true whether or not the id is known.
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
            // The snapshot and reset happen in one locked block so a concurrent invalidateAll is
            // not lost. The snapshot itself has no further use here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
