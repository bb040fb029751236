/*
 * Holds one row for inviteAdapter: four strings and two ints that the adapter passes to
 * setImageResource. Each getter is named by field number, so getN2 returns name2, and values are
 * set only in the constructor.
 */
package com.cynono.admob;

public class invite {
    private String name1;
    private String name3;
    private String name5;
    private String name6;
    private int  name2;
    private int  name4;

    public invite(String name1, int  name2, String name3, int  name4, String name5, String name6){
        this.name1=name1;
        this.name3=name3;
        this.name5=name5;
        this.name6=name6;
        this.name2=name2;
        this.name4=name4;
    }
    public String getN1(){
        return name1;
    }
    public String getN3(){
        return name3;
    }
    public String getN5(){
        return name5;
    }
    public String getN6(){
        return name6;
    }
    public int  getN2(){
        return name2;
    }
    public int  getN4(){
        return name4;
    }
}
