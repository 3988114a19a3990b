/*
 * Process-wide static fields: both strings start empty and the fail code at zero.
 */
package com.zenbevio.csharp;

/**
 * The last tag conversion answer, kept for Unity to pull after OnTagCallback.
 */
public class TagConversion {
    public static String dataSuccessStr = "";
    public static int dataFailCode;
    public static String dataFailStr = "";
}
