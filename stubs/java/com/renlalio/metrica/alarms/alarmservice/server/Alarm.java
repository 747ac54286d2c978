package com.renlalio.metrica.alarms.alarmservice.server;

import java.io.Serializable;

/**
 * Stand-in for the alarm service's alarm value: one row of the alarm table as the viewer shows it.
 */
public class Alarm implements Serializable {

    private int _alarmId;
    private long _lastUpdateTime;
    private long _eventTime;
    private String _eventType;
    private String _eventSource;
    private String _notificationId;
    private String _severity;
    private String _objectClass;
    private String _objectName;
    private String _probableCause;
    private String _specificProblem;
    private String _trendIndication;
    private String _monitoredAttribute;
    private String _additionalText;
    private String _predicate;
    private boolean _ack;
    private String _ackUserId;
    private String _ackComment;
    private String _reportId;

    public int getAlarmId() {
        return _alarmId;
    }

    public void setAlarmId(int alarmId) {
        _alarmId = alarmId;
    }

    public long getLastUpdateTime() {
        return _lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        _lastUpdateTime = lastUpdateTime;
    }

    public long getEventTime() {
        return _eventTime;
    }

    public void setEventTime(long eventTime) {
        _eventTime = eventTime;
    }

    public String getEventType() {
        return _eventType;
    }

    public void setEventType(String eventType) {
        _eventType = eventType;
    }

    public String getEventSource() {
        return _eventSource;
    }

    public void setEventSource(String eventSource) {
        _eventSource = eventSource;
    }

    public String getNotificationId() {
        return _notificationId;
    }

    public void setNotificationId(String notificationId) {
        _notificationId = notificationId;
    }

    public String getSeverity() {
        return _severity;
    }

    public void setSeverity(String severity) {
        _severity = severity;
    }

    public String getObjectClass() {
        return _objectClass;
    }

    public void setObjectClass(String objectClass) {
        _objectClass = objectClass;
    }

    public String getObjectName() {
        return _objectName;
    }

    public void setObjectName(String objectName) {
        _objectName = objectName;
    }

    public String getProbableCause() {
        return _probableCause;
    }

    public void setProbableCause(String probableCause) {
        _probableCause = probableCause;
    }

    public String getSpecificProblem() {
        return _specificProblem;
    }

    public void setSpecificProblem(String specificProblem) {
        _specificProblem = specificProblem;
    }

    public String getTrendIndication() {
        return _trendIndication;
    }

    public void setTrendIndication(String trendIndication) {
        _trendIndication = trendIndication;
    }

    public String getMonitoredAttribute() {
        return _monitoredAttribute;
    }

    public void setMonitoredAttribute(String monitoredAttribute) {
        _monitoredAttribute = monitoredAttribute;
    }

    public String getAdditionalText() {
        return _additionalText;
    }

    public void setAdditionalText(String additionalText) {
        _additionalText = additionalText;
    }

    public String getPredicate() {
        return _predicate;
    }

    public void setPredicate(String predicate) {
        _predicate = predicate;
    }

    public boolean isAck() {
        return _ack;
    }

    public void setAck(boolean ack) {
        _ack = ack;
    }

    public String getAckUserId() {
        return _ackUserId;
    }

    public void setAckUserId(String ackUserId) {
        _ackUserId = ackUserId;
    }

    public String getAckComment() {
        return _ackComment;
    }

    public void setAckComment(String ackComment) {
        _ackComment = ackComment;
    }

    public String getReportId() {
        return _reportId;
    }

    public void setReportId(String reportId) {
        _reportId = reportId;
    }

    public String toString() {
        return new StringBuffer("Alarm[")
            .append("alarmId=").append(_alarmId)
            .append(", lastUpdateTime=").append(_lastUpdateTime)
            .append(", eventTime=").append(_eventTime)
            .append(", eventType=").append(_eventType)
            .append(", eventSource=").append(_eventSource)
            .append(", notificationId=").append(_notificationId)
            .append(", severity=").append(_severity)
            .append(", objectClass=").append(_objectClass)
            .append(", objectName=").append(_objectName)
            .append(", probableCause=").append(_probableCause)
            .append(", specificProblem=").append(_specificProblem)
            .append(", trendIndication=").append(_trendIndication)
            .append(", monitoredAttribute=").append(_monitoredAttribute)
            .append(", additionalText=").append(_additionalText)
            .append(", predicate=").append(_predicate)
            .append(", ack=").append(_ack)
            .append(", ackUserId=").append(_ackUserId)
            .append(", ackComment=").append(_ackComment)
            .append(", reportId=").append(_reportId)
            .append(']').toString();
    }
}
