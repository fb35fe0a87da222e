package com.zenterix.xingguangread;

/**
 * Ids of the binding variables of the app's layouts; _all stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewModel = 2;

  public static final int vm = 3;
}
