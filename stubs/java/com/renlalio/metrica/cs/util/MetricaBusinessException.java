package com.renlalio.metrica.cs.util;

/**
 * Stand-in for the platform's checked business exception: a request that the rules refuse.
 */
public class MetricaBusinessException extends Exception {

    public MetricaBusinessException(String aMessage) {
        super(aMessage);
    }

    public MetricaBusinessException(String aMessage, Throwable t) {
        super(aMessage, t);
    }
}
