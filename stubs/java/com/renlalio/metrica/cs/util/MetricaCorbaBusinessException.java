package com.renlalio.metrica.cs.util;

import org.omg.CORBA.UserException;

/**
 * Stand-in for the CORBA user exception that a platform server raises when its rules refuse a
 * request.
 */
public class MetricaCorbaBusinessException extends UserException {

    public MetricaCorbaBusinessException(String reason) {
        super(reason);
    }
}
