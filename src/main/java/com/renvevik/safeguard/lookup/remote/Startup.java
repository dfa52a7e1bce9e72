/*
 * Starts the lookup server from the command line: reads an optional port and the log.level and
 * log.stderr properties, configures logging, then runs a LookupServer, exiting with -1 on a help
 * request or failure.
 */
package com.renvevik.safeguard.lookup.remote;

import com.renvevik.log.Syslog;

import java.net.BindException;

public class Startup
{

    public static void main(String[] args)
    { 
        System.out.println("Safeguard Lookup Server v2.0, Copyright (c) 2003, Example Group.");
            
        // Kept when no argument, or more than one, is given.
        int port = 7209;

        try
        {
            if (args.length == 1)
            {
                if ("-h".equalsIgnoreCase(args[0]) || "/h".equalsIgnoreCase(args[0]))
                {
                    System.err.println("Usage: java [-Dlog.stderr=true|false] [-Dlog.level=0-5] " +
                            "com.renvevik.safeguard.lookup.remote.Startup [<port>]");
                    System.exit(-1);
                }

                // A non-numeric port throws and reaches the generic handler below.
                port = Integer.parseInt(args[0]);
            }

            String logLevel = System.getProperty("log.level", "2");
            String logStdErr = System.getProperty("log.stderr", "true");
            
            // configure logger
            if ("true".equalsIgnoreCase(logStdErr)) {
            	// Runs only when log.stderr is true, which is the default; a non-integer log.level
            	// also fails into the generic handler.
            	Syslog.configure(Integer.parseInt(logLevel));            
            }

            LookupServer server = new LookupServer(port);
            System.out.println("Press Ctr+C to stop the server.");
            System.out.println("Listening on port " + port + "...");
            server.run();
        }
        catch(BindException e)
        {
            // Caught before Exception so a port conflict prints a short message instead of a stack
            // trace.
            System.err.println("Error binding to port " + port + ". The port is used by another application.");
            System.exit(-1);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.exit(-1);
        }
    }
}
