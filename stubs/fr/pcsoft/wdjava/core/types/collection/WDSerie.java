// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A list of values, such as the values of a composite key. */
public class WDSerie extends WDObjet {

	private final WDObjet[] m_elements;

	public WDSerie(WDObjet[] elements) {
		m_elements = elements;
	}

	public WDObjet[] getElements() {
		return m_elements;
	}
}
