package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the log service's logger factory.
 */
public class LogManager {

    private LogManager() {}

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
