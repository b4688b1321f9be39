// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.api;

import android.os.Handler;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Timers, on the main looper, so that SystemClock drives them. */
public class WDAPITimer {

	/** Runs the global procedure every period (hundredths of a second), from one period on, as timer number nTimer. */
	public static void timerSys(String procedure, int periode, int nTimer) {
		lancer(nTimer, periode, false, () -> WDProjet.getInstanceProjet().executerProcedure("fWD_" + procedure));
	}

	public static void finTimerSys(int nTimer) {
		arreter(nTimer);
	}

	/** Runs the procedure under that key every period (hundredths of a second); at once too when immediat. */
	public static void lancer(Object cle, long periode, boolean immediat, Runnable procedure) {
		WDProjet projet = WDProjet.getInstanceProjet();
		Handler handler = projet.m_handler;
		Runnable tic = new Runnable() {
			@Override
			public void run() {
				procedure.run();
				if (projet.m_timers.get(cle) == this) handler.postDelayed(this, periode * 10);
			}
		};
		arreter(cle);
		projet.m_timers.put(cle, tic);
		if (immediat) tic.run();
		else handler.postDelayed(tic, periode * 10);
	}

	static void arreter(Object cle) {
		WDProjet projet = WDProjet.getInstanceProjet();
		Runnable tic = projet.m_timers.remove(cle);
		if (tic != null) projet.m_handler.removeCallbacks(tic);
	}

	static void arreterTout() {
		for (Object cle : new ArrayList<>(WDProjet.getInstanceProjet().m_timers.keySet())) arreter(cle);
	}
}
