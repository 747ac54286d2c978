package com.renlalio.metrica.cs.util.corba;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;

/**
 * Stand-in for the wrapper around the CORBA naming service. It holds its bindings in this JVM,
 * with the alarm service bound from the start as the real alarm server binds itself when it starts.
 */
public class NamingServiceWrapper {

    private static final Map _bindings = new HashMap();

    static {
        _bindings.put("metrica/alarms/alarmservice/server", new AlarmServiceImpl());
    }

    private NamingServiceWrapper() {}

    public static org.omg.CORBA.Object resolve(ORB orb, String name) {
        org.omg.CORBA.Object object = (org.omg.CORBA.Object) _bindings.get(name);
        if (object == null) {
            throw new OBJECT_NOT_EXIST("Nothing is bound at " + name);
        }
        return object;
    }
}
