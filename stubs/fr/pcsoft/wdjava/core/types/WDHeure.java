// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A time of day, "HHMMSSCC". */
public class WDHeure extends WDObjet {

	public WDHeure() {
		setValeur("");
	}

	@Override
	protected Object convertir(Object valeur) {
		return chiffres(valeur, 8);
	}

	// The digits of a value, left-padded with zeros to their length (SQLite keeps such columns as numbers)
	static String chiffres(Object valeur, int longueur) {
		String s = valeur == null ? "" : valeur.toString();
		while (s.length() < longueur) s = "0" + s;
		return s;
	}

	/** Hundredths of a second since midnight. */
	public long getCentiemes() {
		String s = getString();
		return ((Long.parseLong(s.substring(0, 2)) * 60 + Long.parseLong(s.substring(2, 4))) * 60 + Long.parseLong(s.substring(4, 6))) * 100 + Long.parseLong(s.substring(6, 8));
	}
}
