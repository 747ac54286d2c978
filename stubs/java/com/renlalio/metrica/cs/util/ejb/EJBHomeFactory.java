package com.renlalio.metrica.cs.util.ejb;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Stand-in for the platform's EJB home factory: looks a home up in the JNDI context that
 * jndi.properties configures and narrows it to the home class.
 */
public class EJBHomeFactory {

    private static final EJBHomeFactory _factory = new EJBHomeFactory();

    private EJBHomeFactory() {}

    public static EJBHomeFactory getFactory() {
        return _factory;
    }

    public Object lookup(String jndiName, Class homeClass) throws NamingException {
        return homeClass.cast(new InitialContext().lookup(jndiName));
    }
}
