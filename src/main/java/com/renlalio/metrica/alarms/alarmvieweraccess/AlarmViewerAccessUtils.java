package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.cs.logservice.LogManager;
import com.renlalio.metrica.cs.logservice.Logger;

/**
 * This class holds the logger shared across the alarm viewer access module.
 */
public class AlarmViewerAccessUtils {
    /**
     * Single logger shared by every class in the package; its name is the package name.
     */
    public static final Logger logger = LogManager.getLogger("com.renlalio.metrica.alarms.alarmvieweraccess");
    public static final String SOURCE_VERSION_INFO = "@(#) alarms/proj/java/alarms/src/com/renlalio/metrica/alarms/alarmvieweraccess/AlarmViewerAccessUtils.java alarms_r1.8.0.7:aset.026953:1:1 03/06/03 @(#)";
}
