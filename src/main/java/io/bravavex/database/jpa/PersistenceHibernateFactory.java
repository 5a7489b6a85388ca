package io.bravavex.database.jpa;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Opens EntityManagers of one persistence unit; its EntityManagerFactory is made once per unit
 * name and shared, so all controllers of a unit work on the same database.
 */
public class PersistenceHibernateFactory implements EMFFactory {

    /**
     * The unit that the caller's META-INF/persistence.xml must define for the no-argument
     * constructors.
     */
    public static final String DEFAULT_PERSISTENCE_UNIT = "default";

    /**
     * Static and keyed by unit name, so every instance naming the same unit shares one factory.
     * Entries are never removed or closed here.
     */
    private static final Map<String, EntityManagerFactory> FACTORIES = new ConcurrentHashMap<>();

    private String persistenceUnitName;

    public PersistenceHibernateFactory() {
        this(DEFAULT_PERSISTENCE_UNIT);
    }

    public PersistenceHibernateFactory(String persistenceUnitName) {
        this.persistenceUnitName = persistenceUnitName;
    }

    @Override
    public EntityManager createEntityManager() {
        // computeIfAbsent on a ConcurrentHashMap builds at most one factory per unit, even when
        // first calls run concurrently. If creation throws, no entry is stored. A null unit name
        // throws NullPointerException.
        return FACTORIES.computeIfAbsent(this.persistenceUnitName, Persistence::createEntityManagerFactory)
                .createEntityManager();
    }
}
