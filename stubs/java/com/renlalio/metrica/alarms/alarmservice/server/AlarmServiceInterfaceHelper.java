package com.renlalio.metrica.alarms.alarmservice.server;

import org.omg.CORBA.BAD_PARAM;

/**
 * Stand-in for the CORBA helper of the alarm service interface: narrows an object reference.
 */
public abstract class AlarmServiceInterfaceHelper {

    public static AlarmServiceInterface narrow(org.omg.CORBA.Object object) {
        if (object == null || object instanceof AlarmServiceInterface) {
            return (AlarmServiceInterface) object;
        }
        throw new BAD_PARAM("Not an alarm service: " + object);
    }
}
