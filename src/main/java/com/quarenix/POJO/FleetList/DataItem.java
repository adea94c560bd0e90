package com.quarenix.POJO.FleetList;

/**
 * A vehicle card of the city fleet, with the same keys as a vehicle of the fleet calendar.
 */
public class DataItem extends com.quarenix.POJO.FleetCalender.DataItem{
}
