package com.renlalio.metrica.alarms.alarmservice.server;

import com.renlalio.metrica.cs.util.MetricaCorbaBusinessException;
import com.renlalio.metrica.cs.util.MetricaCorbaSystemException;

/**
 * Stand-in for the CORBA interface of the alarm service, with the operations the viewer calls.
 */
public interface AlarmServiceInterface extends org.omg.CORBA.Object {

    void acknowledgeAlarmWithComment(int alarmId, String userName, String commentText)
        throws MetricaCorbaSystemException;

    void acknowledgeAlarmNoComment(int alarmId, String userName)
        throws MetricaCorbaSystemException;

    void clearAlarm(int alarmId)
        throws MetricaCorbaBusinessException, MetricaCorbaSystemException;
}
