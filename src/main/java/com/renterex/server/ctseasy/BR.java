package com.renterex.server.ctseasy;

/**
 * Binding variable ids of the app's layouts, as the data-binding compiler numbers them: 0 stands
 * for every variable, then the variables in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int select = 1;

  public static final int selectAll = 2;
}
