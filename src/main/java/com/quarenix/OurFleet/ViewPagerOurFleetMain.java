package com.quarenix.OurFleet;

/**
 * Type of OurFleetMain's unused mViewPagerOurFleetMain field; the screen's pager uses
 * CardPagerAdapterS instead.
 */
class ViewPagerOurFleetMain {
}
