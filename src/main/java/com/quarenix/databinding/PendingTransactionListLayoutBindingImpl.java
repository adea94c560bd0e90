/*
 * Locates the row's eleven id-bearing views plus the root LinearLayout with one mapBindings pass
 * into a twelve-slot array, then casts each slot into the base class's fields. Slot numbers come
 * from the static table, while constructor arguments follow field names, so the two orders differ.
 * The binding evaluates no data; its dirty flag, read and written under a lock on this object,
 * only records whether a rebind is pending.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public class PendingTransactionListLayoutBindingImpl extends PendingTransactionListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, view_bill maps to slot 7, is cast to TextView and is passed last, as
        // viewBill; accept, at slot 10, is passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.prize, 2);
        sViewsWithIds.put(R.id.cash_status, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.billing_details_layout, 6);
        sViewsWithIds.put(R.id.view_bill, 7);
        sViewsWithIds.put(R.id.delete, 8);
        sViewsWithIds.put(R.id.accept_reject_layout, 9);
        sViewsWithIds.put(R.id.accept, 10);
        sViewsWithIds.put(R.id.reject, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public PendingTransactionListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is slot 0 for the root plus eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PendingTransactionListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last in the constructor, so the root tag and every field exist before
        // requestRebind schedules executeBindings.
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
        // No variable is stored; any id and value give true.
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
        // The copy and the reset happen under one lock, so an invalidateAll on another thread
        // either lands before the reset or sets the flag again afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
