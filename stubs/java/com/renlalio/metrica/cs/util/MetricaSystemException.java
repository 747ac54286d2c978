package com.renlalio.metrica.cs.util;

/**
 * Stand-in for the platform's unchecked system exception: a failure that the caller cannot
 * correct, such as a missing service or a failed query.
 */
public class MetricaSystemException extends RuntimeException {

    public MetricaSystemException(String aMessage) {
        super(aMessage);
    }

    public MetricaSystemException(String aMessage, Throwable t) {
        super(aMessage, t);
    }
}
