package com.branevan.audit.bean;

/**
 * One article of the third tab, filled from JSON.
 */
public class Tab3 {

    public String title;
    public String content;
}
