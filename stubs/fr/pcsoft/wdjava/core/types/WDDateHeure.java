// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/** A date and time, "YYYYMMDDHHMMSSCC". */
public class WDDateHeure extends WDObjet {

	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	public WDDateHeure() {
		setValeur("");
	}

	@Override
	protected Object convertir(Object valeur) {
		return WDHeure.chiffres(valeur, 16);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		WDObjet partie;
		switch (propriete) {
			case PROP_PARTIEDATE: partie = new WDDate(); partie.setValeur(getString().substring(0, 8)); return partie;
			case PROP_PARTIEHEURE: partie = new WDHeure(); partie.setValeur(getString().substring(8)); return partie;
			default: return super.getProp(propriete);
		}
	}

	/** PROP_HEURE adds hours, across midnight. */
	@Override
	public void opIncProp(EWDPropriete propriete, WDObjet increment) {
		if (propriete != EWDPropriete.PROP_HEURE) super.opIncProp(propriete, increment);
		String s = getString();
		setValeur(LocalDateTime.parse(s.substring(0, 14), FORMAT).plusHours(increment.getLong()).format(FORMAT) + s.substring(14));
	}
}
