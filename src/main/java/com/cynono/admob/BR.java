/*
 * Declares one int constant, _all, equal to zero, and nothing else.
 */
package com.cynono.admob;

public class BR {
  public static final int _all = 0;
}
