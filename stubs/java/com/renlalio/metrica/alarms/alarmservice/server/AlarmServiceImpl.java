package com.renlalio.metrica.alarms.alarmservice.server;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmSeverities;
import com.renlalio.metrica.cs.util.MetricaCorbaBusinessException;
import com.renlalio.metrica.cs.util.MetricaCorbaSystemException;
import com.watchmark.prospect.datasources.WmDataSourceUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the CORBA alarm server: acknowledges and clears alarms in the same alarm_alarms
 * rows that the viewer reads, through the data source setting of WmDataSourceUtil.
 */
public class AlarmServiceImpl extends ObjectImpl implements AlarmServiceInterface {

    private static final String[] IDS = { "IDL:com/renlalio/metrica/alarms/alarmservice/server/AlarmServiceInterface:1.0" };

    public String[] _ids() {
        return IDS;
    }

    public void acknowledgeAlarmWithComment(int alarmId, String userName, String commentText)
        throws MetricaCorbaSystemException {
        if (update("update alarm_alarms set ACK = 'T', ACK_USERNAME = ?, ACK_COMMENT = ?, LAST_UPDATE_TIME = ? where ALARM_ID = ?",
                   new Object[] { userName, commentText, System.currentTimeMillis(), alarmId }) == 0) {
            throw new MetricaCorbaSystemException("No alarm " + alarmId + " to acknowledge");
        }
    }

    public void acknowledgeAlarmNoComment(int alarmId, String userName) throws MetricaCorbaSystemException {
        acknowledgeAlarmWithComment(alarmId, userName, null);
    }

    public void clearAlarm(int alarmId) throws MetricaCorbaBusinessException, MetricaCorbaSystemException {
        if (update("update alarm_alarms set SEVERITY = ?, LAST_UPDATE_TIME = ? where ALARM_ID = ?",
                   new Object[] { AlarmSeverities.SEV_CLEAR, System.currentTimeMillis(), alarmId }) == 0) {
            throw new MetricaCorbaBusinessException("No alarm " + alarmId + " to clear");
        }
    }

    // runs one update with its values as parameters and returns the number of rows it changed
    private int update(String sql, Object[] values) throws MetricaCorbaSystemException {
        Connection connection = null;
        try {
            connection = WmDataSourceUtil.getConnection();
            PreparedStatement statement = connection.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            return statement.executeUpdate();
        }
        catch (Exception e) {
            throw new MetricaCorbaSystemException("Alarm update failed: " + e);
        }
        finally {
            try {
                if (connection != null) connection.close();
            }
            catch (Exception e) {
            }
        }
    }
}
