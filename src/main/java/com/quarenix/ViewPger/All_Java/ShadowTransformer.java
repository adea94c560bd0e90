package com.quarenix.ViewPger.All_Java;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card in the middle of the pager: it is shown full size with the deepest shadow, and
 * the cards beside it shrink and flatten as they move away.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    float density;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapterS adapter) {
        density = viewPager.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 1 for the centred card, 0 from one page away on.
        float offset = 1 - Math.min(1, Math.abs(position));
        page.setScaleX(0.9f + 0.1f * offset);
        page.setScaleY(0.9f + 0.1f * offset);
        ((CardView) page).setCardElevation((2 + 6 * offset) * density);
    }
}
