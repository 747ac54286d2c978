package com.renlalio.metrica.cs.logservice;

import java.util.logging.Level;

/**
 * Stand-in for the log service's levels, each mapped onto a java.util.logging level.
 */
public final class LogLevel {

    public static final LogLevel DEBUG = new LogLevel(Level.FINE);
    public static final LogLevel AUDIT = new LogLevel(Level.INFO);
    public static final LogLevel ERROR = new LogLevel(Level.WARNING);
    public static final LogLevel FATAL = new LogLevel(Level.SEVERE);

    final Level _level;

    private LogLevel(Level level) {
        _level = level;
    }
}
