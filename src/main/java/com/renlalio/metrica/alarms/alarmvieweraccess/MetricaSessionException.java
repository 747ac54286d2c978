/*
 * A MetricaBusinessException subtype that adds no state of its own. Its constructors forward a
 * message, and optionally a cause, to the superclass.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.cs.util.MetricaBusinessException;

public class MetricaSessionException extends MetricaBusinessException {

    public static final String SOURCE_VERSION_INFO =
		"%Z% %M% %I% %G% %Z%";

	public MetricaSessionException(String aMessage) {
		super(aMessage);
	}

    public MetricaSessionException(String aMessage,
				     Throwable t) {
	super(aMessage,t);
    }
    
}
