// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** The parameters of a procedure. */
public class WDParametre {

	/** A copy of the argument in the parameter's type: 8 entier 4, 9 entier 8, 16 chaîne, 25 heure. */
	public static WDObjet traiterParametre(WDObjet valeur, int rang, boolean local, int type) {
		WDObjet parametre;
		switch (type) {
			case 8: parametre = new WDEntier4(); break;
			case 9: parametre = new WDEntier8(); break;
			case 16: parametre = new WDChaineU(); break;
			case 25: parametre = new WDHeure(); break;
			default: throw new IllegalArgumentException("Type " + type + " du paramètre " + rang);
		}
		parametre.setValeur(valeur);
		return parametre;
	}
}
