package com.watchmark.common.exception;

/**
 * Stand-in for the data source library's checked exception.
 */
public class LocalizedException extends Exception {

    public LocalizedException(String aMessage, Throwable t) {
        super(aMessage, t);
    }
}
