package com.renlalio.metrica.alarms.alarmvieweraccess;

import java.util.Iterator;

/**
 * Gets the alarm viewer access bean as a client does and prints the latest alarms and the
 * network classes of the configured database.
 */
public class AlarmViewerAccessExample {

    /**
     * Any failure to locate the bean or to read alarms propagates out of main.
     */
    public static void main(String[] args) throws Exception {
        AlarmViewerAccess access = AlarmViewerAccessLocator.getAlarmViewerAccess();
        System.out.println("Latest alarms:");
        // A new AlarmFilter sets no severity or class list, so nothing is narrowed.
        for (Iterator it = access.getLatestAlarms(new AlarmFilter()).iterator(); it.hasNext(); ) {
            System.out.println("  " + it.next());
        }
        System.out.println("Network classes: " + access.getDefaultAvailableNetworkClasses());
    }
}
