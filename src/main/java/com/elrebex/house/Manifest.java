package com.elrebex.house;

public final class Manifest {
    /**
     * Permission names are scoped by the com.elrebex.house package prefix.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.elrebex.house.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.elrebex.house.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.elrebex.house.permission.MIPUSH_RECEIVE";
    }
}
