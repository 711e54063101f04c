package com.branevan.audit.bean;

import java.util.List;

/**
 * One quiz question, filled from JSON: each option is a [letter, text] pair, and answer is the
 * letter of the right one.
 */
public class Tab2 {

    public String question;
    public String answer;
    public List<List<String>> option;
}
