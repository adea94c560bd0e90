/*
 * Binds the cash-transfer layout to its views. Seven ids get slots 1 to 7, and mapBindings fills
 * an 8-slot array from the root. The private constructor casts slots 1 to 7 to the widget types
 * the base class stores and keeps slot 0, a FrameLayout, in a private field. With no variables or
 * observable fields, the remaining methods only set, report and clear a pending-rebind flag under
 * the instance lock.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarenix.R;

public class FragmentCashTransferBindingImpl extends FragmentCashTransferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cash, 1);
        sViewsWithIds.put(R.id.mGetContactNumber, 2);
        sViewsWithIds.put(R.id.mOpenContact, 3);
        sViewsWithIds.put(R.id.transfer_name, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.reason, 6);
        // transfer_cash holds slot 7, the highest, which fixes the 8 passed to mapBindings; slot 0
        // stays for the root.
        sViewsWithIds.put(R.id.transfer_cash, 7);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentCashTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCashTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order: amount comes from
        // slot 5 and cash from slot 1. Each cast must match the layout's widget type.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned because it schedules a rebind.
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
        // Every variableId, known or not, yields true, and nothing is kept.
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
        // Reads and zeroes the flags in one locked step. With no expressions bound, no view
        // changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
