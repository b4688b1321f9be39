// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core;

/** What a variable refers to before it is allocated. */
public class WDVarNonAllouee extends WDObjet {
	public static final WDObjet ref = new WDVarNonAllouee();
}
