/*
 * Holds one row for list3Adapter: a string and two ints that the adapter passes to
 * setImageResource, all set only in the constructor.
 */
package com.cynono.admob;

public class list3 {
    private String name1;
    private int  image1;
    private int  image2;

    public list3(int image1, String name1,int image2){
        this.name1=name1;
        this.image1=image1;
        this.image2=image2;
    }
    public String getName1(){
        return name1;
    }
    public int  getImage1(){
        return image1;
    }
    public int  getImage2(){
        return image2;
    }


}
