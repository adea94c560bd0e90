/*
 * Fills the Penlty binding from a view tree whose root LinearLayout is also the public topLayout
 * field, so no private root field exists. mapBindings fills a thirteen-slot array, and the private
 * constructor casts each slot into the parent's fields, tags the root with this binding and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings share the dirty-flag word
 * under the object's monitor; nothing else is bound.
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

public class FragmentPenltyBindingImpl extends FragmentPenltyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids take slots 1 to 12 in layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.totalamount, 3);
        sViewsWithIds.put(R.id.totalamount_info, 4);
        sViewsWithIds.put(R.id.amount_paid, 5);
        sViewsWithIds.put(R.id.amount_paid_info, 6);
        sViewsWithIds.put(R.id.penalty_amount, 7);
        sViewsWithIds.put(R.id.penalty_amount_info, 8);
        sViewsWithIds.put(R.id.collect_text, 9);
        sViewsWithIds.put(R.id.collect_text_price, 10);
        sViewsWithIds.put(R.id.collect, 11);
        sViewsWithIds.put(R.id.mGoBack, 12);
    }

    public FragmentPenltyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPenltyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; for example topLayout takes slot 0, the
        // root, and collect takes slot 11 from R.id.collect.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (Button) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (Button) bindings[12]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        // topLayout is the root, so clearing its tag clears the layout tag before setRootTag
        // stores this binding.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit under the lock, then requests a rebind outside it.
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
        // Any id is reported as set; nothing is stored.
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
            // Clearing the flags under the lock is the whole pass; afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
