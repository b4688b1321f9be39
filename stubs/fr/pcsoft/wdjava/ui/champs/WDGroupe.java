// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/** A group of controls: a property set on it is set on each of them. */
public class WDGroupe extends WDObjet {

	private final WDChamp[] m_champs;

	public WDGroupe(WDChamp... champs) {
		m_champs = champs;
	}

	@Override
	public void setProp(EWDPropriete propriete, Object valeur) {
		for (WDChamp champ : m_champs) champ.setProp(propriete, valeur);
	}
}
