/*
 * Binds the booking-details layout to its views. A static table gives each of 47 id-carrying views
 * a slot from 1 to 47. The public constructor has mapBindings fill a 48-slot array from the root
 * view, and the private constructor casts each slot to its widget type and hands it to the
 * superclass. No variables or observable fields are bound, so the dirty-flag methods only track
 * whether a rebind is pending: invalidateAll marks it, executeBindings clears it and
 * hasPendingBindings reports it, all under the instance lock.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.quarenix.R;

public class FragmentBookingDetailsBindingImpl extends FragmentBookingDetailsBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null as its includes argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are slot indexes in the bindings array. Slot 0 is
        // reserved for the root, so numbering starts at 1. Each slot must appear once, or two
        // views would land in the same slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.mToolbarIcon, 2);
        sViewsWithIds.put(R.id.mOptionsNenu, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.bike_name, 6);
        sViewsWithIds.put(R.id.bike_number, 7);
        sViewsWithIds.put(R.id.bike_status, 8);
        sViewsWithIds.put(R.id.type, 9);
        sViewsWithIds.put(R.id.station_address, 10);
        sViewsWithIds.put(R.id.user_name, 11);
        sViewsWithIds.put(R.id.order_id, 12);
        sViewsWithIds.put(R.id.swap_layout, 13);
        sViewsWithIds.put(R.id.swap, 14);
        sViewsWithIds.put(R.id.mOptionButton, 15);
        sViewsWithIds.put(R.id.date_layout, 16);
        sViewsWithIds.put(R.id.created_date, 17);
        sViewsWithIds.put(R.id.from, 18);
        sViewsWithIds.put(R.id.dropcode_layout, 19);
        sViewsWithIds.put(R.id.dropcode, 20);
        sViewsWithIds.put(R.id.to, 21);
        sViewsWithIds.put(R.id.pay_type, 22);
        sViewsWithIds.put(R.id.extend_layout, 23);
        sViewsWithIds.put(R.id.extend_charge, 24);
        sViewsWithIds.put(R.id.upgrade_bike_layout, 25);
        sViewsWithIds.put(R.id.upgrade_bike, 26);
        sViewsWithIds.put(R.id.security_deposite, 27);
        sViewsWithIds.put(R.id.total_amount, 28);
        sViewsWithIds.put(R.id.allowed_distance, 29);
        sViewsWithIds.put(R.id.customer_name, 30);
        sViewsWithIds.put(R.id.payment_layout, 31);
        sViewsWithIds.put(R.id.make_payment, 32);
        sViewsWithIds.put(R.id.comment_layout, 33);
        sViewsWithIds.put(R.id.comment, 34);
        sViewsWithIds.put(R.id.customer_call, 35);
        sViewsWithIds.put(R.id.emegency_contact_layout, 36);
        sViewsWithIds.put(R.id.customer_emergency_call, 37);
        sViewsWithIds.put(R.id.address_layout, 38);
        sViewsWithIds.put(R.id.customer_address, 39);
        sViewsWithIds.put(R.id.additional_layout, 40);
        sViewsWithIds.put(R.id.total_penalty, 41);
        sViewsWithIds.put(R.id.total_refund, 42);
        sViewsWithIds.put(R.id.fuel_reading, 43);
        sViewsWithIds.put(R.id.meter_reading, 44);
        sViewsWithIds.put(R.id.mPrepareForReturn, 45);
        sViewsWithIds.put(R.id.error_layout, 46);
        // try_again takes slot 47, the highest, which is why mapBindings below is told to allocate
        // 48 slots. Adding a view means adding a put here and raising that count to one more than
        // the new highest slot.
        sViewsWithIds.put(R.id.try_again, 47);
    }

    public FragmentBookingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root, putting root in slot 0 and each view whose
        // id is in sViewsWithIds at its mapped slot. The 48 must be one more than the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or a ClassCastException is thrown
        // here. For example, slot 15 (mOptionButton) is cast to Button and slot 14 (swap) to
        // TextView. Arguments must follow the superclass constructor's parameter order, not slot
        // order, and 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[38]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[34]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[17]
            , (TextView) bindings[39]
            , (TextView) bindings[35]
            , (TextView) bindings[37]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[46]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[18]
            , (TextView) bindings[43]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (Button) bindings[15]
            , (TextView) bindings[3]
            , (Button) bindings[45]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[32]
            , (TextView) bindings[44]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[31]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[27]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[28]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (Button) bindings[47]
            , (TextView) bindings[9]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[11]
            );
            // Clears the root view's tag, after which setRootTag attaches this binding to root.
            this.frame.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is set, because it schedules a rebind through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting bit 0 is enough because this binding has no variables. The lock keeps the write
        // from interleaving with executeBindings, which reads and clears the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The field starts as all ones, the constructor
            // lowers it to 1, and it reads 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every variableId, known or not,
        // yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so every change report
        // yields false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them in one locked step, so a concurrent invalidateAll either
        // lands before the read or leaves a fresh nonzero flag afterwards. There are no
        // expressions to apply, so no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
