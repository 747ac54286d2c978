package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the log service's logger: formats each message and hands it on to
 * java.util.logging under the logger's name.
 */
public class Logger implements Log {

    private final java.util.logging.Logger _logger;

    Logger(String name) {
        _logger = java.util.logging.Logger.getLogger(name);
    }

    public void log(LogLevel level, Throwable t, String text) {
        _logger.log(level._level, text, t);
    }

    public void log(LogMessage message) {
        log(message._level, null, message._format);
    }

    public void log(LogMessage message, Throwable t) {
        log(message._level, t, message._format.replace("%e", String.valueOf(t)));
    }

    public void log(LogMessage message, LogMessageParameters parameters) {
        log(message._level, null, message._format.replace("%s", parameters._text));
    }
}
