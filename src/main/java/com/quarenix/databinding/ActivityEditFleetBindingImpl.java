/*
 * Turns an inflated root view into a ready ActivityEditFleetBinding. The public constructor
 * collects the root and its eleven id-bearing views into an array by slot, and the private one
 * casts each slot into the matching parent field. A single dirty-flag word, read and written under
 * the instance lock, tracks pending rebinds. executeBindings only clears that word, so a rebind
 * changes no view.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public class ActivityEditFleetBindingImpl extends ActivityEditFleetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids here take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.registration_number, 2);
        sViewsWithIds.put(R.id.service_type, 3);
        sViewsWithIds.put(R.id.from_date, 4);
        sViewsWithIds.put(R.id.to_date, 5);
        sViewsWithIds.put(R.id.amount_collect_from_customer, 6);
        sViewsWithIds.put(R.id.technician, 7);
        sViewsWithIds.put(R.id.km_reading, 8);
        sViewsWithIds.put(R.id.comments, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditFleetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the highest slot (11) plus one for the root in slot 0, and it sets the
        // length of the array mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditFleetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump around; for
        // example, amountCollectFromCustomer comes from slot 6. An index that points at a view of
        // another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (EditText) bindings[9]
            , (TextView) bindings[4]
            , (EditText) bindings[8]
            , (EditText) bindings[2]
            , (Spinner) bindings[3]
            , (Spinner) bindings[10]
            , (Button) bindings[11]
            , (EditText) bindings[7]
            , (TextView) bindings[5]
            );
        // Clears the root's own tag, then stores this binding on the root through setRootTag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones. This call narrows it to 0x1,
        // which is still nonzero, and requests the first rebind.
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
            // Reading and zeroing the flags inside one lock means an invalidateAll that runs
            // afterward leaves 0x1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
