// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An 8-byte integer. */
public class WDEntier8 extends WDObjet {

	public WDEntier8() {
		setValeur(0);
	}

	public WDEntier8(long valeur) {
		setValeur(valeur);
	}

	@Override
	protected Object convertir(Object valeur) {
		return valeur(valeur).getLong();
	}
}
