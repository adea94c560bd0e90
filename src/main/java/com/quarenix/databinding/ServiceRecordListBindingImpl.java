/*
 * Binds the twelve views of a row, found by id, once the row's root view has been inflated. The
 * static table gives each view id a slot in the array that mapBindings fills, and slot 0 holds the
 * root LinearLayout. The private constructor casts each slot and passes it to the abstract base
 * class. The dirty flags only record whether a rebind is pending: the constructor marks one
 * through invalidateAll, and executeBindings clears it without writing to any view.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public class ServiceRecordListBindingImpl extends ServiceRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds slots 1 to 12, one per view id. With the root in slot 0, that makes the 13 slots
        // requested in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sn, 1);
        sViewsWithIds.put(R.id.reg_no, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.modal, 4);
        sViewsWithIds.put(R.id.station_name, 5);
        sViewsWithIds.put(R.id.from, 6);
        sViewsWithIds.put(R.id.to, 7);
        sViewsWithIds.put(R.id.service_reason, 8);
        sViewsWithIds.put(R.id.km, 9);
        sViewsWithIds.put(R.id.serviced, 10);
        sViewsWithIds.put(R.id.comment, 11);
        sViewsWithIds.put(R.id.status, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ServiceRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ServiceRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not in table order. For
        // example, comment is slot 11 and edit is slot 3. The local field count passed is 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which setRootTag then replaces with this binding so the binding
        // can be looked up from its root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the all-ones starting value to a single bit. hasPendingBindings treats
                // any nonzero value as a pending rebind.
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
        // Reading and zeroing happen under the same lock that invalidateAll and hasPendingBindings
        // use. After this runs, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
