package com.renlalio.metrica.cs.util;

import org.omg.CORBA.UserException;

/**
 * Stand-in for the CORBA user exception that a platform server raises on a system failure.
 */
public class MetricaCorbaSystemException extends UserException {

    public MetricaCorbaSystemException(String reason) {
        super(reason);
    }
}
