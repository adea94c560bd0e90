/*
 * Fills the twelve view fields of its parent binding from one mapBindings pass, where the root
 * itself is the CardView stored as card rather than a separate root field. The constructor casts
 * slots to the parent's parameter order, clears the card's tag, registers the root and
 * invalidates. The dirty flags are shared by invalidateAll, hasPendingBindings and executeBindings
 * under the instance lock, and executeBindings only clears them.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public class BookingListBindingImpl extends BookingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11 and the root CardView takes slot 0, hence the size of 12
        // below.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.bike_name, 2);
        sViewsWithIds.put(R.id.bike_number, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.current_km, 5);
        sViewsWithIds.put(R.id.custom_text, 6);
        sViewsWithIds.put(R.id.booking_date, 7);
        sViewsWithIds.put(R.id.booking_time, 8);
        sViewsWithIds.put(R.id.end_date_time_view, 9);
        sViewsWithIds.put(R.id.end_booking_date, 10);
        sViewsWithIds.put(R.id.end_booking_time, 11);
    }

    public BookingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.booking_date lives in slot 7 but is the third view argument, after slots 2
        // and 3; slot 0, the root, becomes card as the fifth argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // The root is the card field (slot 0), so its tag is cleared through that field before
        // setRootTag registers the root view.
        this.card.setTag(null);
        setRootTag(root);
        // Called after the super constructor has stored every view, so a rebind request never sees
        // an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets; hasPendingBindings treats any nonzero
                // value as pending.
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
        // Returns true for any variableId and keeps nothing.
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
            // Copying and zeroing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
