package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the log service's message parameters: the text that a format's %s takes.
 */
public class LogMessageParameters {

    final String _text;

    public LogMessageParameters(String text) {
        _text = text;
    }
}
