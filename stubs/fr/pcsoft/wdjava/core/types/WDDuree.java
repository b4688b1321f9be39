// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/** A duration, held and compared in seconds. */
public class WDDuree extends WDObjet {

	public WDDuree() {
		setValeur(0);
	}

	@Override
	protected Object convertir(Object valeur) {
		return valeur(valeur).getDouble();
	}

	/** PROP_SECONDE sets the whole duration, in seconds. */
	@Override
	public void setProp(EWDPropriete propriete, Object valeur) {
		if (propriete != EWDPropriete.PROP_SECONDE) super.setProp(propriete, valeur);
		setValeur(valeur);
	}
}
