/*
 * Static helpers for exact and percentage division, rounding, sorting and joining strings by
 * Chinese collation, counting commas, formatting byte sizes and detecting digits.
 */
package com.zenterix.xingguangread.util;

import android.content.Context;
import android.text.format.Formatter;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MathUtil {
    /**
     * 提供精确的除法运算
     *
     * @param v1
     * @param v2
     * @param scale 精确度
     *
     * @return
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0)
        {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        // Double.toString yields the short decimal form, so 0.1 stays exactly 0.1; div(1, 3, 2)
        // rounds 0.333 half up to 0.33, and a zero divisor makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法运算long
     *
     * @param v1
     * @param v2
     */
    public static int divLong(long v1, long v2) {
        // Floored percentage: divLong(1, 3) gives 33.33 and then 33; a zero divisor yields
        // Infinity or NaN in double arithmetic rather than throwing.
        double progress = ((double) v1) / ((double) v2) * 100;
        return toInt(progress);
    }

    /**
     * 除法运算long
     * @param v1
     * @param v2
     */
    public static int divRoundLong(long v1, long v2) {
        double progress = ((double) v1) / ((double) v2) * 100;
        // Rounds instead of flooring, so (2, 3) gives 66.67 and then 67.
        return (int) Math.round(progress);// 四舍五入取整
    }


    /**
     * 除法运算int 四舍五入取整
     * @param v1
     * @param v2
     */
    public static int divRoundInteger(int v1, int v2) {
        double progress = ((double) v1) / ((double) v2);
        // No ×100 here: (7, 2) gives 3.5 and then 4, while (-7, 2) gives -3 because Math.round
        // rounds halves upward.
        return (int) Math.round(progress);// 四舍五入取整
    }

    /**
     * 取整
     *
     * @param score
     *
     * @return
     */
    public static int toInt(double score) {
        // Floor rather than a cast, so -1.5 becomes -2 where (int) would give -1.
        return (int) Math.floor(score);
    }
    /**
     * 根据中文排序
     */
    public static String getSort(List<String> mList) {
        StringBuffer stringBuffer = new StringBuffer();
        Comparator cmp = Collator.getInstance(Locale.CHINA);
        // Sorts the caller's list in place, and trimming comes afterwards, so leading spaces still
        // affect the order; ["b", "a"] yields "a,b".
        Collections.sort(mList, cmp);

        for (int i = 0; i < mList.size(); i++) {
            stringBuffer.append(mList.get(i).trim() + ",");
        }
        if (stringBuffer.length() == 0) {
            return "";
        }
        // Cuts the trailing comma; the length check above keeps an empty list from reaching this
        // substring.
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    /**
     * 统计字符串中逗号的个数
     * @return
     */
    public static int countStr(String str) {

        // Each comma removed shortens the string by one, so "a,b,,c" gives 6 − 3 = 3.
        return str.length()-str.replace(",","").length();
    }
    /**
     * 将byte格式化为带K, M, G等单位的字符串
     *
     * @param context    上下文
     * @param number     byte数
     *
     * @return
     */
    public static String formatSize(Context context, long number) {
        return Formatter.formatFileSize(context, number);
    }

    public static boolean isContainsNum(String input) {
        int length = input.length();
        for (int p = 0; p < length; p++) {
            char c = input.charAt(p);
            // Character.isDigit accepts any Unicode decimal digit, such as full-width digits, and
            // an empty input returns false.
            if (Character.isDigit(c)) {
                return true;
            }

        }
        return false;

    }
}
