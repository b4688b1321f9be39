// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
package fr.pcsoft.wdjava.core;

/** What a variable refers to before it is allocated. */
public class WDVarNonAllouee extends WDObjet {
	public static final WDObjet ref = new WDVarNonAllouee();
}
