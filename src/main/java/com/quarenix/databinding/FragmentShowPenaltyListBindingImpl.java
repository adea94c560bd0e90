/*
 * Fills FragmentShowPenaltyListBinding from its layout. The static table gives forty view ids the
 * slots 1 to 40, and mapBindings returns a 41-slot array. The private constructor casts each slot
 * into the parent's fields, with slot 0 holding topLayout. No variables or observable fields are
 * declared, so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.quarenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public class FragmentShowPenaltyListBindingImpl extends FragmentShowPenaltyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow a pattern of a layout id, then its text id, then its price id:
        // helmet1_layout 2, text1 3, price1 4, then helmet2_layout 5, text2 6, price2 7. After
        // extra_distance_layout's row, extra_distance 23 and extra_distance_km 24 come before
        // extra_fuel_layout 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.helmet1_layout, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.price1, 4);
        sViewsWithIds.put(R.id.helmet2_layout, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.price2, 7);
        sViewsWithIds.put(R.id.damage_charge_layout, 8);
        sViewsWithIds.put(R.id.text3, 9);
        sViewsWithIds.put(R.id.price3, 10);
        sViewsWithIds.put(R.id.extra_damage_layout, 11);
        sViewsWithIds.put(R.id.text4, 12);
        sViewsWithIds.put(R.id.price4, 13);
        sViewsWithIds.put(R.id.keys_layout, 14);
        sViewsWithIds.put(R.id.text5, 15);
        sViewsWithIds.put(R.id.price5, 16);
        sViewsWithIds.put(R.id.late_hour_layout, 17);
        sViewsWithIds.put(R.id.text6, 18);
        sViewsWithIds.put(R.id.price6, 19);
        sViewsWithIds.put(R.id.extra_distance_layout, 20);
        sViewsWithIds.put(R.id.text7, 21);
        sViewsWithIds.put(R.id.price7, 22);
        sViewsWithIds.put(R.id.extra_distance, 23);
        sViewsWithIds.put(R.id.extra_distance_km, 24);
        sViewsWithIds.put(R.id.extra_fuel_layout, 25);
        sViewsWithIds.put(R.id.text8, 26);
        sViewsWithIds.put(R.id.price8, 27);
        sViewsWithIds.put(R.id.over_speeding_layout, 28);
        sViewsWithIds.put(R.id.text9, 29);
        sViewsWithIds.put(R.id.price9, 30);
        sViewsWithIds.put(R.id.over_speeding_penalty_layout, 31);
        sViewsWithIds.put(R.id.text10, 32);
        sViewsWithIds.put(R.id.price10, 33);
        sViewsWithIds.put(R.id.booking_extension_layout, 34);
        sViewsWithIds.put(R.id.text11, 35);
        sViewsWithIds.put(R.id.price11, 36);
        sViewsWithIds.put(R.id.traffic_layout, 37);
        sViewsWithIds.put(R.id.text12, 38);
        sViewsWithIds.put(R.id.price12, 39);
        sViewsWithIds.put(R.id.submit, 40);
    }

    public FragmentShowPenaltyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 equals the highest slot, submit's 40, plus one, so adding a view id means raising
        // this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentShowPenaltyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in the parent constructor's name order, not slot order.
        // bookingExtensionLayout, the second argument, is slot 34, and price1, price10, price11
        // and price12 take slots 4, 33, 36 and 39. A wrong slot throws ClassCastException only
        // when the types differ; a mix-up between two EditTexts passes silently.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[31]
            , (EditText) bindings[4]
            , (EditText) bindings[33]
            , (EditText) bindings[36]
            , (EditText) bindings[39]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (EditText) bindings[13]
            , (EditText) bindings[16]
            , (EditText) bindings[19]
            , (EditText) bindings[22]
            , (EditText) bindings[27]
            , (EditText) bindings[30]
            , (Button) bindings[40]
            , (TextView) bindings[3]
            , (TextView) bindings[32]
            , (TextView) bindings[35]
            , (TextView) bindings[38]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[37]
            );
        // topLayout is the slot-0 view and has its tag cleared. setRootTag then ties this binding
        // to root, and invalidateAll requests the first rebind.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag in use, and any nonzero value makes hasPendingBindings
                // true.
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
            // No variables exist in this layout, so the argument is ignored and true is returned
            // for every id.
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
        // The flags are copied and zeroed together under the lock. The copy is not used further
        // because there are no expressions to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
