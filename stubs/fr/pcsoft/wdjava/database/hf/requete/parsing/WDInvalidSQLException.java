// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** A query whose description is not valid SQL. */
public class WDInvalidSQLException extends Exception {
}
