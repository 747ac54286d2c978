package com.renlalio.metrica.cs.propertyservice.client;

import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.util.Iterator;

/**
 * Stand-in for the property service's context manager, over the contexts that PropertyManager
 * keeps.
 */
public class ContextManager {

    private ContextManager() {}

    /**
     * Removes the context and every context below it.
     */
    public static void removeContextTree(String context) throws MetricaBusinessException {
        synchronized (PropertyManager.class) {
            boolean removed = false;
            for (Iterator it = PropertyManager._contexts.keySet().iterator(); it.hasNext(); ) {
                String name = (String) it.next();
                if (name.equals(context) || name.startsWith(context + ".")) {
                    it.remove();
                    removed = true;
                }
            }
            if (!removed) {
                throw new MetricaBusinessException("No context " + context);
            }
        }
    }
}
