/*
 * Callback with one method that receives an int status code.
 */
package com.cynono.admob;

public interface OnStateListener {
    void OnStateChanged(int status);
}
