// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean: any number but 0 is true. */
public class WDBooleen extends WDObjet {

	public WDBooleen() {
		setValeur(false);
	}

	@Override
	protected Object convertir(Object valeur) {
		return valeur(valeur).getBoolean();
	}
}
