/*
 * Stand-in for the maker's string-hiding library, which no registry serves. It decodes nothing:
 * decode hands its argument back unchanged, so the hidden strings stay as the source gives them.
 */
package com.xmiles.game.commongamenew;

public class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}
