// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** Runs an automatic procedure, fWD_<nom>_autoWX, on a new thread. */
public class WDProcExecutorThread {

	private static final WDProcExecutorThread ms_instance = new WDProcExecutorThread();

	public static WDProcExecutorThread getInstance() {
		return ms_instance;
	}

	/** The procedure gets copies of the arguments, so that the caller may change its own. */
	public void initExecAutoProcedure_GEN(String nom, int mode, long periode, int delai, int options, WDObjet... parametres) {
		final WDProjet projet = WDProjet.getInstanceProjet();
		final WDObjet[] copies = new WDObjet[parametres.length];
		for (int i = 0; i < parametres.length; i++) copies[i] = parametres[i].copie();
		new Thread(() -> projet.executerProcedure("fWD_" + nom + "_autoWX", copies), nom).start();
	}
}
