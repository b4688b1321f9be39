// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A date, "YYYYMMDD". */
public class WDDate extends WDObjet {

	public WDDate() {
		setValeur("");
	}

	@Override
	protected Object convertir(Object valeur) {
		return WDHeure.chiffres(valeur, 8);
	}
}
