/*
 * Holds one chat image's id, display name, file name, time and size; the constructor sets them and
 * there are no setters.
 */
package com.zoho.livechat.android.models;

import bo.j0_2;

import sn.b_2;

public class ChatImageItem {
    int imageid;
    String fname;
    String name;
    long time, size;

    /**
     * The argument order differs from the field order: fname comes last, after time and size.
     */
    public ChatImageItem(int id, String name, long time, long size, String fname) {
        super();
        this.time = time;
        this.name = name;
        this.imageid = id;
        this.fname = fname;
        this.size = size;
    }

    public String getFname() {
        return fname;
    }

    public int getImageid() {
        return imageid;
    }

    /**
     * The name is not returned raw: each call runs it through j0_2.j1 and then b_2.b().a, and
     * returns the toString of that result.
     */
    public String getName() {
        return b_2.b().a(j0_2.j1(this.name)).toString();
    }

    public long getSize() {
        return this.size;
    }

    public long getTime() {
    	return this.time;
    }

}
