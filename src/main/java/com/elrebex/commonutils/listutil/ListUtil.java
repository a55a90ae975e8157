package com.elrebex.commonutils.listutil;

import java.util.Collection;

public class ListUtil {

    private ListUtil() {
    }

    /** True for null or for a collection without elements. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
