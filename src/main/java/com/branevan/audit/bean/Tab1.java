package com.branevan.audit.bean;

import java.util.List;

/**
 * The stories that the first tab draws from, filled from JSON.
 */
public class Tab1 {

    public List<String> stories;
}
