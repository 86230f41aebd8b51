package com.zennolix.whatslock.util;

public class StringUtil {
    /**
     * True for null and for the empty string; whitespace counts as text.
     */
    public static boolean isEmpty(String text) {
        // A secret of one space therefore counts as set.
        return text == null || text.length() == 0;
    }
}
