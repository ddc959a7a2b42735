/*
 * Reports whether an array holds an element equal to the given object; a null or empty array holds
 * nothing.
 */
package com.belnotec.yegameSdk.yegame.utils;

public class Arrays {

    public static boolean contain(Object[] array, Object object) {

        if (array == null || array.length == 0) {
            return false;
        }

        for (Object ele : array) {

            if (ele.equals(object)) {

                return true;
            }
        }

        return false;
    }
}
