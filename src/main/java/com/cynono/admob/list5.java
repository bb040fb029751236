/*
 * Holds one row for list5Adapter: an int passed to setImageResource and four strings, set only in
 * the constructor and read through getters.
 */
package com.cynono.admob;

public class list5 {
    private String name1;
    private String name2;
    private String me1;
    private String me2;
    private int  image1;
    private String ge1;

    /**
     * Arguments come in the order image1, ge1, me1, me2, name2.
     */
    public list5(int image1, String ge1,String me1,String me2,String name2){
        this.name2=name2;
        this.image1=image1;
        this.me1=me1;
        this.me2=me2;
        this.ge1=ge1;
    }
    public String getme1(){
        return me1;
    }
    public String getName2(){
        return name2;
    }
    public String getme2(){
        return me2;
    }
    public int  getImage1(){
        return image1;
    }
    public String getge1(){
        return ge1;
    }


}
