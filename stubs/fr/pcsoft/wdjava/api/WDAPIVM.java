// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.api;

import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDDuree;

/** Chronos and the end of the program. */
public class WDAPIVM {

	public static void chronoDebut(int nChrono) {
		WDProjet.getInstanceProjet().m_chronos.put(nChrono, SystemClock.elapsedRealtime());
	}

	/** The time since chronoDebut, a duration in seconds. */
	public static WDObjet chronoValeur(int nChrono) {
		WDDuree duree = new WDDuree();
		duree.setValeur((SystemClock.elapsedRealtime() - WDProjet.getInstanceProjet().m_chronos.get(nChrono)) / 1000.0);
		return duree;
	}

	/** Stops the timers, runs the collections' termination and finishes the activity. */
	public static void finProgramme() {
		WDProjet projet = WDProjet.getInstanceProjet();
		WDAPITimer.arreterTout();
		projet.terminaisonCollections();
		projet.getActivite().finish();
	}
}
