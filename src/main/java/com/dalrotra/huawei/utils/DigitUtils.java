/*
 * Reports whether a string parses as an int, a double or a float. The two decimal checks also
 * require a literal dot, so "5" is not a double while "5.0" is.
 */
package com.dalrotra.huawei.utils;

public class DigitUtils {
    public static boolean isInteger(String str) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well, so a null string
            // gives false.
            Integer.parseInt(str);
            return true;
        }catch (NumberFormatException e){
            return false;
        }
    }

    public static boolean isDouble(String str){
        try {
           double d =  Double.parseDouble(str);
           // Strings such as "1e5" or "NaN" parse but contain no dot, so they give false.
           if (str.contains(".")){
               return true;
           }else {
               return false;
           }
        }catch (NumberFormatException e){
            return false;
        }
    }


    public static boolean isFloat(String str){
        try {
           float f =  Float.parseFloat(str);
           if (str.contains(".")){
               return true;
           }else {
               return false;
           }
        }catch (NumberFormatException e){
            return false;
        }
    }
}
