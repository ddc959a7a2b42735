package com.belnotec.yegameSdk.yegame.utils;

public class Arrays {

    public static boolean contain(Object[] array, Object object) {

        if (array == null || array.length == 0) {
            return false;
        }

        Object[] items = array;
        int count = array.length;

        for (int i = 0; i < count; i++) {

            Object ele = items[i];

            if (ele.equals(object)) {

                return true;
            }
        }

        return false;
    }
}
