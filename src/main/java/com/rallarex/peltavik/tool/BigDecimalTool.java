/*
 * Does decimal arithmetic through BigDecimal: the double overloads convert the result back to
 * double, and the String overloads return BigDecimal's string form. add, divide and round pass
 * doubles through Double.toString first, while subtract, subtractScaleTwo and multiply build from
 * the double value itself. The String overloads throw NumberFormatException for text BigDecimal
 * can't parse.
 */
package com.rallarex.peltavik.tool;

import android.text.TextUtils;

import java.math.BigDecimal;

public class BigDecimalTool {

    /**
     * Decimal places used when divide gets no scale, so divide(1, 3) gives 0.33333.
     */
    private static final int DEFAULT_DIV_SCALE = 5;

    public static double add(double d1, double d2){
        // Double.toString gives the shortest decimal, so 0.1 enters as 0.1 and
        // 0.1 + 0.2 gives 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    public static String add(String d1, String d2){
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.add(b2).toString();
    }

    public static double subtract(double d1, double d2){
        // new BigDecimal(double) takes the double's exact binary value instead of its shortest
        // decimal text, so the difference is computed on those exact values and then converted
        // back.
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.subtract(b2).doubleValue();
    }

    public static double subtractScaleTwo(double d1, double d2){
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // Rounds the difference half-up to two places, so 5 - 1.666 = 3.334 gives 3.33.
        return b1.subtract(b2).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String substract(String d1, String d2){
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.subtract(b2).toString();
    }

    public static String substractScaleTwo(String d1, String d2){
        // An empty or null subtrahend returns d1 unchanged; no scale is set, so the result keeps
        // the larger operand scale: "5.5" minus "1.25" gives "4.25".
        if (TextUtils.isEmpty(d2)){
            return d1;
        }
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.subtract(b2).toString();
    }

    public static double multiply(double d1, double d2){
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.multiply(b2).doubleValue();
    }

    public static String multiply(String d1, String d2){
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.multiply(b2).toString();
    }

    public static String multiplyScaleTwo(String d1, String d2){
        // Rounds the product half-up to two places and then trims trailing zeros: "3.00" loses its
        // last three characters to give "3", "2.50" loses one to give "2.5", and "2.57" stays as
        // it is.
        String s = new BigDecimal(d1).multiply(new BigDecimal(d2)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        try{
            boolean endsWith0 = TextUtils.equals(s.substring(s.length() - 2, s.length()), "00");
            if (endsWith0){
                return s.substring(0,s.length()-3);
            }else {
                boolean endsWith01 = TextUtils.equals(s.substring(s.length() - 1, s.length()), "0");
                if (endsWith01){
                    return s.substring(0,s.length()-1);
                }else {
                    return s;
                }
            }
        }catch (Exception e) {
            return s;
        }
    }

    public static double divide(double d1, double d2){
        return divide(d1,d2,DEFAULT_DIV_SCALE);
    }

    public static double divide(double d1, double d2, int scale){
        return divide(d1,d2,scale,BigDecimal.ROUND_HALF_UP);
    }

    public static double divide(double d1, double d2, int scale, int round_mode){
        // A negative scale is rejected before dividing; a zero divisor makes BigDecimal.divide
        // throw ArithmeticException.
        if (scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.divide(b2, scale, round_mode).doubleValue();
    }

    public static String divide(String d1, String d2){
        return divide(d1,d2,DEFAULT_DIV_SCALE);
    }

    public static String divide(String d1, String d2, int scale){
        return divide(d1,d2,scale,BigDecimal.ROUND_HALF_UP);
    }

    public static String divide(String d1, String d2, int scale, int round_mode){
        if (scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // The scale pads the quotient, so "10" divided by "4" with the default scale gives
        // "2.50000".
        return b1.divide(b2, scale, round_mode).toString();
    }

    public static double round(double d, int scale){
        return round(d,scale,BigDecimal.ROUND_HALF_UP);
    }

    public static double round(double d, int scale, int round_mode){
        if (scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Double.toString matters for half-up rounding: 1.005 becomes the decimal
        // 1.005 and rounds to 1.01 at scale 2, while the double's exact binary value lies just
        // below it and would give 1.00.
        BigDecimal b = new BigDecimal(Double.toString(d));
        return b.setScale(scale, round_mode).doubleValue();
    }

    public static String round(String d, int scale){
        return round(d,scale,BigDecimal.ROUND_HALF_UP);
    }

    public static String round(String d, int scale, int round_mode){
        if (scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(d);
        // String input keeps its written digits, so round("1.005", 2) gives "1.01" and round("2",
        // 2) gives "2.00".
        return b.setScale(scale, round_mode).toString();
    }
}
