/*
 * Connects the five views of fragment_raise_expenses to the parent's fields, keeping the root
 * LinearLayout privately in mboundView0. mapBindings fills a six-slot array, and the private
 * constructor casts each slot, tags the root with this binding and calls invalidateAll to schedule
 * a first pass. The dirty-flag word is guarded by the object's monitor and is only set, read and
 * cleared; no variables or fields are bound.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

public class FragmentRaiseExpensesBindingImpl extends FragmentRaiseExpensesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_image, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.reason, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRaiseExpensesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRaiseExpensesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: amount is the second argument but slot 3, and list
        // is slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[2]
            , (EditText) bindings[4]
            , (Button) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding.
        this.mboundView0.setTag(null);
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
        // No observable fields are tracked, so every change notice returns false and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
