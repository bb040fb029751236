package com.cynono.admob;

public class search {
    private int name1;
    private String name2;
    private String name3;
    private String name4;

    /**
     * n1 is a drawable resource id, since searchAdapter passes it to setImageResource.
     */
    public search(int n1, String n2, String n3, String n4){
        this.name1=n1;
        this.name2=n2;
        this.name3=n3;
        this.name4=n4;
    }
    public int getN1(){
        return name1;
    }
    public String getN2(){
        return name2;
    }
    public String getN3(){
        return name3;
    }
    public String getN4(){
        return name4;
    }
}
