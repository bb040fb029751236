/*
 * Declares an empty public class with no fields or methods.
 */
package com.cynono.admob;

public class DataBindingTriggerClass {
}
