// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A Unicode string. */
public class WDChaineU extends WDObjet {

	public WDChaineU() {
		setValeur("");
	}

	public WDChaineU(String valeur) {
		setValeur(valeur);
	}

	@Override
	protected Object convertir(Object valeur) {
		return valeur(valeur).getString();
	}
}
