// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Strings. */
public class WDAPIChaine {

	/** The first characters of the string, as many as asked and as it has. */
	public static WDObjet gauche(WDObjet chaine, int longueur) {
		String s = chaine.getString();
		return new WDChaineU(s.substring(0, Math.min(longueur, s.length())));
	}
}
