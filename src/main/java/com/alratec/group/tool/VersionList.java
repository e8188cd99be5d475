/*
 * A shared constant array of five version strings in ascending order.
 */
package com.alratec.group.tool;

public interface VersionList {
    String[] versions = new String[]{
            "200.000",
            "255.200",
            "280.300",
            "280.500",
            "290.300",
    };
}
