/*
 * Runs the DAO layer end to end. It saves three people through a factory-made DAO, pages them and
 * runs a built JPQL query. It then stores a single setting and shows that a second one is refused,
 * printing each result.
 */
package io.bravavex.database.example;

import io.bravavex.database.DAO;
import io.bravavex.database.Person;
import io.bravavex.database.Setting;
import io.bravavex.database.exception.NotUniqueModelException;
import io.bravavex.database.jpa.DAOFactory;
import io.bravavex.database.jpa.DAOJPAFactory;
import io.bravavex.database.jpa.EntityManagerController;
import io.bravavex.database.jpa.JPQLBuilder;
import io.bravavex.database.jpa.PersistenceHibernateFactory;
import io.bravavex.database.jpa.UniqueModelDAOJPA;
import io.bravavex.database.util.sql.Order;
import io.bravavex.database.util.sql.SField;
import io.bravavex.database.util.sql.clause.Clause;
import io.bravavex.database.util.sql.clause.Operator;
import io.bravavex.tools.range.PositiveIntRange;

import java.util.List;

/**
 * Saves and queries a few rows over the test persistence unit, printing each result.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        DAOFactory factory = new DAOFactory(new PersistenceHibernateFactory());
        DAO<Person> people = factory.daoFromModel(Person.class);
        people.save(new Person("Ana", 30));
        people.save(new Person("Bob", 12));
        people.save(new Person("Eva", 45));
        // A range of 2 from row 0 gives the first two rows.
        System.out.println("First two: " + labels(people.findAll(new PositiveIntRange(2))));

        UniqueModelDAOJPA<Setting> settings = DAOJPAFactory.createUniqueModelDAO(Setting.class, new EntityManagerController());
        // The builder names Person, so this query reads people even though it runs through the
        // settings DAO. Of the three people saved above, only Ana (30) and Eva (45) pass age >=
        // 18.
        List<String> adults = settings.executeQuery(new JPQLBuilder(Person.class)
                .select(new SField("m.name"))
                .where(new Clause(Operator.GE, "m.age", ":min").putParameter("min", 18))
                .orderBy(new Order("m.name")));
        System.out.println("Adults: " + adults);

        // A null id lets the database assign one.
        Setting setting = settings.save(new Setting(null, "dark"));
        System.out.println("Setting: " + settings.find().getLabel());
        try {
            // Any other id counts as a second instance while one is stored, so this save throws.
            settings.save(new Setting(setting.getId() + 1, "light"));
        } catch (NotUniqueModelException ex) {
            System.out.println("Second setting refused: " + ex.getMessage());
        }
    }

    private static List<String> labels(List<Person> people) {
        return people.stream().map(Person::getLabel).toList();
    }
}
