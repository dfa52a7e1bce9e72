/*
 * Line-oriented TCP service that resolves each received host name or address and replies with the
 * resolved name and address on one line. The accept loop in run hands every connection to a new
 * thread running serve, so clients are handled concurrently. Failed lookups get an error reply and
 * a level 2 log entry, while I/O errors end that connection and are logged at level 1.
 */
package com.renvevik.safeguard.lookup.remote;

import com.renvevik.log.Syslog;

import java.io.*;
import java.net.*;

public class LookupServer
{
    private ServerSocket serverSocket;

    public LookupServer(int port) throws IOException
    {
        serverSocket = new ServerSocket(port);
    }

    public void run() throws IOException
    {
        // Never returns normally; only an IOException from accept ends it.
        while (true)
        {
            final Socket socket = serverSocket.accept();
            new Thread()
            {
                public void run()
                {
                    serve(socket);
                }
            }.start();
        }
    }

    private void serve(Socket socket)
    {
        try
        {
            try
            {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                String query;
                // Each line is one query; null means the client closed its side.
                while ((query = in.readLine()) != null)
                {
                    try
                    {
                        InetAddress address = InetAddress.getByName(query);
                        String answer = address.getHostName() + " " + address.getHostAddress();
                        out.println(answer);
                        Syslog.log(3, answer);
                    }
                    catch (UnknownHostException e)
                    {
                        // The connection stays open for further queries.
                        out.println("Unknown host " + query);
                        Syslog.log(2, "Unknown host " + query);
                    }
                }
            }
            finally
            {
                // Runs whether the loop ends normally or an IOException escapes it.
                socket.close();
            }
        }
        catch (IOException e)
        {
            Syslog.log(1, e.getMessage());
        }
    }
}
