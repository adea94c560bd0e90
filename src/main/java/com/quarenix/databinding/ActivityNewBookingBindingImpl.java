/*
 * Concrete binding for the new-booking layout. It walks the inflated tree once, stores each
 * identified view in the fields the parent declares, and tags the root with this binding. The
 * layout declares no variables or expressions, so the dirty flag only records whether a rebind is
 * pending, and executeBindings applies nothing to the views. The public constructor must run
 * mapBindings before the private constructor, because the parent's fields are filled from the
 * array that call returns.
 */
package com.quarenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarenix.R;

public class ActivityNewBookingBindingImpl extends ActivityNewBookingBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array; slot 0 is kept for the root
     * view, which is why the numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.product_name, 3);
        sViewsWithIds.put(R.id.model, 4);
        sViewsWithIds.put(R.id.bike_number, 5);
        sViewsWithIds.put(R.id.traiff, 6);
        sViewsWithIds.put(R.id.traiff_des, 7);
        sViewsWithIds.put(R.id.pick_date, 8);
        sViewsWithIds.put(R.id.pick_month, 9);
        sViewsWithIds.put(R.id.pick_day, 10);
        sViewsWithIds.put(R.id.pick_time, 11);
        sViewsWithIds.put(R.id.drop_date, 12);
        sViewsWithIds.put(R.id.drop_month, 13);
        sViewsWithIds.put(R.id.drop_day, 14);
        sViewsWithIds.put(R.id.drop_time, 15);
        sViewsWithIds.put(R.id.pick_address, 16);
        sViewsWithIds.put(R.id.total_traiff, 17);
        sViewsWithIds.put(R.id.mViewOnly, 18);
        sViewsWithIds.put(R.id.mInsuranceView, 19);
        sViewsWithIds.put(R.id.insurance_check, 20);
        sViewsWithIds.put(R.id.insurance, 21);
        sViewsWithIds.put(R.id.insurance_total, 22);
        sViewsWithIds.put(R.id.helmet_check, 23);
        sViewsWithIds.put(R.id.helmet_text, 24);
        sViewsWithIds.put(R.id.helmet_total, 25);
        sViewsWithIds.put(R.id.refund_amount, 26);
        sViewsWithIds.put(R.id.free_km, 27);
        sViewsWithIds.put(R.id.mDiscountChargeLayout, 28);
        sViewsWithIds.put(R.id.mCheckDiscount, 29);
        sViewsWithIds.put(R.id.mCheckCharge, 30);
        sViewsWithIds.put(R.id.discountCharges, 31);
        sViewsWithIds.put(R.id.payable_amount, 32);
        sViewsWithIds.put(R.id.mobile_number, 33);
        sViewsWithIds.put(R.id.name, 34);
        sViewsWithIds.put(R.id.email_id, 35);
        sViewsWithIds.put(R.id.source, 36);
        sViewsWithIds.put(R.id.excess_km, 37);
        sViewsWithIds.put(R.id.saving, 38);
        sViewsWithIds.put(R.id.coupon, 39);
        sViewsWithIds.put(R.id.close, 40);
        sViewsWithIds.put(R.id.apply, 41);
        sViewsWithIds.put(R.id.speed_limit, 42);
        sViewsWithIds.put(R.id.late_return, 43);
        sViewsWithIds.put(R.id.reserve, 44);
        sViewsWithIds.put(R.id.error_layout, 45);
        sViewsWithIds.put(R.id.try_again, 46);
    }

    public ActivityNewBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the array size: slot 0 for the root plus the 46 slots registered above, numbered 1
        // to 46. Any view added to the map with a higher slot needs this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityNewBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are watched. Each cast picks a view by
        // its slot: for example, apply comes from slot 41, which matches R.id.apply in the map,
        // and frame comes from slot 0, the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[35]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[27]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[46]
            );
        // Clears the tag that mapBindings read from the root, and setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.frame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind; hasPendingBindings reports true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of calling it at once.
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

    /**
     * No variables exist, so the id and value are ignored and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no change notification can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock stops a concurrent invalidateAll from
        // being lost between the read and the reset. The copied value is not used further, because
        // there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
