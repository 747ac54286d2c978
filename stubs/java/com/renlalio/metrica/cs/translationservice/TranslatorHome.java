package com.renlalio.metrica.cs.translationservice;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Stand-in for the home interface of the translation service EJB.
 */
public interface TranslatorHome extends EJBHome {

    Translator create() throws CreateException, RemoteException;
}
