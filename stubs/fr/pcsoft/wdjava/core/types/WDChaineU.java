// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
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
		m_valeur = valeur;
		return getString();
	}
}
