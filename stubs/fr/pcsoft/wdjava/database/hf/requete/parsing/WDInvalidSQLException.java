// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** A query whose description is not valid SQL. */
public class WDInvalidSQLException extends Exception {
}
