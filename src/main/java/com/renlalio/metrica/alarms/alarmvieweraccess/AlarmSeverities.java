package com.renlalio.metrica.alarms.alarmvieweraccess;

/**
 * Access AlarmSeverities.
 *
 */
public class AlarmSeverities {

    /**
     * The initial list leaves out Cleared, so cleared alarms are not selected until a client adds
     * that severity. Both lists hold display strings, and they list the severities in different
     * orders.
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /** Minor alarm severity */
    public static final String SEV_MINOR = "Minor";

    /** Major alarm severity */
    public static final String SEV_MAJOR = "Major";

    /** Critical alarm severity */
    public static final String SEV_CRITICAL = "Critical";

    /** Warning alarm severity */
    public static final String SEV_WARNING = "Warning";

    /** Indeterminate alarm severity */
    public static final String SEV_INDETERMINATE = "Indeterminate";

    /** Clear alarm severity */
    public static final String SEV_CLEAR = "Cleared";


    /** Valid alarm severities for viewing */
    public static final String[] VIEWER_AVAILABLE_SEVERITIES = { SEV_MINOR, SEV_MAJOR, SEV_CRITICAL, SEV_WARNING, SEV_INDETERMINATE, SEV_CLEAR };

    /** Alarm severities that we will initially display */
    public static final String[] VIEWER_INITIAL_SEVERITIES = { SEV_CRITICAL, SEV_MAJOR, SEV_MINOR, SEV_WARNING, SEV_INDETERMINATE };


}
