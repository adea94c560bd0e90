package com.quarenix;

/**
 * Has no members; nothing refers to it.
 */
public class DataBindingInfo {

}
