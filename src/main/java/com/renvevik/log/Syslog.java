/*
 * Timestamps messages to standard error when their level is within the configured threshold.
 */
package com.renvevik.log;

import java.util.Date;

public class Syslog
{
    /**
     * Default 0 passes only levels 0 or below.
     */
    private static int level = 0;

    public static void configure(int level)
    {
        Syslog.level = level;
    }

    public static void log(int level, String message)
    {
        if (level <= Syslog.level)
        {
            System.err.println(new Date() + " " + message);
        }
    }
}
