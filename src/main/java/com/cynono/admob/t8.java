/*
 * Holds one string, name8, set at construction and read by getN8.
 */
package com.cynono.admob;

public class t8 {
    private String name8;

    public t8(String name8){
        this.name8=name8;
    }

    public String getN8(){
        return name8;
    }
}
