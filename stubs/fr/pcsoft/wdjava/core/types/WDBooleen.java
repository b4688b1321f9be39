// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean: any number but 0 is true. */
public class WDBooleen extends WDObjet {

	public WDBooleen() {
		setValeur(false);
	}

	@Override
	protected Object convertir(Object valeur) {
		m_valeur = valeur;
		return valeur instanceof Boolean ? valeur : getBoolean();
	}
}
