package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the log service's logging interface, with the forms this module calls.
 */
public interface Log {

    LogLevel AUDIT = LogLevel.AUDIT;

    void log(LogLevel level, Throwable t, String text);

    void log(LogMessage message);

    void log(LogMessage message, Throwable t);

    void log(LogMessage message, LogMessageParameters parameters);
}
