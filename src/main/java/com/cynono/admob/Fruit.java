/*
 * Holds one list row for FruitAdapter: five strings and an int that the adapter passes to
 * setImageResource. Values are set only in the constructor and read back through getters, since no
 * setters exist.
 */
package com.cynono.admob;

public class Fruit {
    private String name0;
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private int  imageId;

    /**
     * The int image id is the second argument, between name0 and name1.
     */
    public Fruit(String name0, int imageId, String name1, String name2, String name3, String name4){
        this.name0=name0;
        this.name1=name1;
        this.name2=name2;
        this.name3=name3;
        this.name4=name4;
        this.imageId=imageId;
    }

    public String getName3(){
        return name3;
    }
    public String getName2(){
        return name2;
    }
    public String getName1(){
        return name1;
    }
    public String getName0(){
        return name0;
    }
    public String getName4(){
        return name4;
    }

    public int getImageId(){
        return imageId;
    }
}
