package com.zenterix.xingguangread;

/**
 * Empty class used to trigger generation of the data binding classes.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
