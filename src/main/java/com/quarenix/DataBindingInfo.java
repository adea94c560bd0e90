package com.quarenix;

/**
 * Has no members; none of the shown classes refer to it.
 */
public class DataBindingInfo {

}
