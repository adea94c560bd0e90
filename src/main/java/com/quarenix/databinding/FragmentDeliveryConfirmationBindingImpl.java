/*
 * Binds the delivery-confirmation layout to its views. A static table assigns slots 1 to 36 to the
 * id-carrying views, and mapBindings fills a 37-slot array from the root. The private constructor
 * casts each slot and passes it in the base class's parameter order, with slot 0 as the root
 * RelativeLayout. No variables or observable fields exist, so invalidateAll, hasPendingBindings
 * and executeBindings only set, report and clear one dirty flag under the instance lock.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

public class FragmentDeliveryConfirmationBindingImpl extends FragmentDeliveryConfirmationBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // scroll gets slot 1 and try_again slot 36. Numbering starts after slot 0, which is
        // reserved for the root, and each slot must be used once.
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.switch1, 4);
        sViewsWithIds.put(R.id.helmet1_layout, 5);
        sViewsWithIds.put(R.id.helmet1_before, 6);
        sViewsWithIds.put(R.id.helmet1_after, 7);
        sViewsWithIds.put(R.id.helmet2_layout, 8);
        sViewsWithIds.put(R.id.helmet2_before, 9);
        sViewsWithIds.put(R.id.helmet2_after, 10);
        sViewsWithIds.put(R.id.key_layout, 11);
        sViewsWithIds.put(R.id.key_before, 12);
        sViewsWithIds.put(R.id.key_after, 13);
        sViewsWithIds.put(R.id.km_text, 14);
        sViewsWithIds.put(R.id.mCurrentMeterReading, 15);
        sViewsWithIds.put(R.id.litre_text, 16);
        sViewsWithIds.put(R.id.mFuelReadings, 17);
        sViewsWithIds.put(R.id.penlty_layout, 18);
        sViewsWithIds.put(R.id.damage, 19);
        sViewsWithIds.put(R.id.damage_charges, 20);
        sViewsWithIds.put(R.id.extra, 21);
        sViewsWithIds.put(R.id.extra_charges, 22);
        sViewsWithIds.put(R.id.mAddAddress, 23);
        sViewsWithIds.put(R.id.customer_address_layout, 24);
        sViewsWithIds.put(R.id.customer_address, 25);
        sViewsWithIds.put(R.id.verify_licence_layout, 26);
        sViewsWithIds.put(R.id.verify_licence, 27);
        sViewsWithIds.put(R.id.verify_id_card_layout, 28);
        sViewsWithIds.put(R.id.verify_id_card, 29);
        sViewsWithIds.put(R.id.mEmergencyContact, 30);
        sViewsWithIds.put(R.id.image_list, 31);
        sViewsWithIds.put(R.id.mAddImages, 32);
        sViewsWithIds.put(R.id.mCommentsDelivery, 33);
        sViewsWithIds.put(R.id.mVehicleHandoverComplete, 34);
        sViewsWithIds.put(R.id.error_layout, 35);
        sViewsWithIds.put(R.id.try_again, 36);
    }

    public FragmentDeliveryConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the highest slot, 36, plus the root slot 0. The count must grow whenever a higher
        // slot is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, not slot order. For example,
        // back is slot 3 (LinearLayout), customerAddress is slot 25 (TextView), and frame is slot
        // 0, the root (RelativeLayout).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[19]
            , (EditText) bindings[20]
            , (LinearLayout) bindings[35]
            , (TextView) bindings[21]
            , (EditText) bindings[22]
            , (RelativeLayout) bindings[0]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[6]
            , (LinearLayout) bindings[5]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[9]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[31]
            , (CheckBox) bindings[13]
            , (CheckBox) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[16]
            , (Button) bindings[23]
            , (Button) bindings[32]
            , (EditText) bindings[33]
            , (EditText) bindings[15]
            , (EditText) bindings[30]
            , (EditText) bindings[17]
            , (Button) bindings[34]
            , (LinearLayout) bindings[18]
            , (ScrollView) bindings[1]
            , (Switch) bindings[4]
            , (Button) bindings[36]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[26]
            );
            // frame is the root, so this clears the root's tag before setRootTag attaches this
            // binding to root.
            this.frame.setTag(null);
        setRootTag(root);
        // Last step, after all fields exist, because it queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The lock pairs with the one in executeBindings, which reads
                // and clears the same field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId yields true, and no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and the result is false
        // for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step. There are no expressions, so nothing is
        // written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
