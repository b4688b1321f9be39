// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.api;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** Times "HHMMSSCC" and durations. */
public class WDAPIDate {

	public static WDObjet heureSys() {
		WDHeure heure = new WDHeure();
		heure.setValeur(LocalTime.now().format(DateTimeFormatter.ofPattern("HHmmssSS")));
		return heure;
	}

	/** The second time less the first, in hundredths of a second. */
	public static WDObjet heureDifference(WDObjet debut, WDObjet fin) {
		return new WDEntier8(heure(fin).getCentiemes() - heure(debut).getCentiemes());
	}

	/** "HH:MM:SS:CC". */
	public static WDObjet heureVersChaine(WDObjet valeur) {
		String s = heure(valeur).getString();
		return new WDChaineU(s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6) + ":" + s.substring(6, 8));
	}

	/** Fills HH, MM and SS of the format with the duration's hours, minutes and seconds. */
	public static WDObjet dureeVersChaine(WDDuree duree, WDChaineU format) {
		long secondes = duree.getLong();
		return new WDChaineU(format.getString()
				.replace("HH", String.format("%02d", secondes / 3600))
				.replace("MM", String.format("%02d", secondes / 60 % 60))
				.replace("SS", String.format("%02d", secondes % 60)));
	}

	private static WDHeure heure(WDObjet valeur) {
		WDHeure heure = new WDHeure();
		heure.setValeur(valeur);
		return heure;
	}
}
