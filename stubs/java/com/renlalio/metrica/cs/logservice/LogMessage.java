package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the log service's message descriptor: a level, a unique message name and a format
 * in which %s takes the parameters' text and %e the exception.
 */
public class LogMessage {

    final LogLevel _level;
    private final String _messageName;
    final String _format;

    public LogMessage(LogLevel level, String messageName, String format) {
        _level = level;
        _messageName = messageName;
        _format = format;
    }

    public String getMessageName() {
        return _messageName;
    }
}
