/*
 * Maps a short platform name to a fixed numeric code, either as a string or as an int.
 * getPlatformCodeInt builds on getPlatformCode, so both accept the same fifteen names and treat
 * any other name as unknown.
 */
package com.alratec.group.adconfig;

public class AdPlatformIds {
    
    public static String getPlatformCode(String platform) {
        if (platform == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "gdt" or "Gdt" falls to default and yields
        // null, as does any unlisted name.
        switch (platform) {
            case "GDT":
                return "1012";
            case "JD":
                return "1021";
            case "GM":
                return "1022";
            case "KS":
                return "1019";
            case "CSJ":
                return "1013";
            case "GDT_NST":
                return "1016";
            case "CSJ_NST":
                return "1017";
            case "HUAWEI":
                return "1020";
            case "BAIDU":
                return "1018";
            case "INMOBI":
                return "1011";
            case "MTG":
                return "1023";
            case "QM":
                return "1024";
            case "WIND":
                return "1025";
            case "FinalLink":
                return "6668";
            case "OCTOPUS":
                return "6666";
            default:
                break;
        }
        return null;
    }
    
    /**
     * Returns -1 for a null or unknown name. For example, "KS" maps to "1019", which parses to
     * 1019; every mapped code is all digits, so parseInt does not throw here.
     */
    public static int getPlatformCodeInt(String platform) {
        if (platform == null) {
            return -1;
        }
        String platformCode = getPlatformCode(platform);
        if (platformCode == null) {
            return -1;
        }
        return Integer.parseInt(platformCode);
    }
}
