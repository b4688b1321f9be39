// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** Runs an automatic procedure, fWD_<nom>_autoWX, on the main looper: at once, then every period when mode is 0. */
public class WDProcExecutorTimer {

	private static final WDProcExecutorTimer ms_instance = new WDProcExecutorTimer();

	public static WDProcExecutorTimer getInstance() {
		return ms_instance;
	}

	/** The period is in hundredths of a second; a procedure that already runs is not started again. */
	public void initExecAutoProcedure_GEN(String nom, int mode, long periode, int delai, int options, WDObjet... parametres) {
		WDProjet projet = WDProjet.getInstanceProjet();
		Runnable procedure = () -> projet.executerProcedure("fWD_" + nom + "_autoWX", parametres);
		if (mode != 0) procedure.run();
		else if (!projet.m_timers.containsKey(nom)) WDAPITimer.lancer(nom, periode, true, procedure);
	}
}
