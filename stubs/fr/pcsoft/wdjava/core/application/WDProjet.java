// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.WDFenetre;

/**
 * A project: its windows, procedure collections, queries, globals and resources, and the state of
 * one run (the activity, the database, the timers and chronos). The launcher builds one at each start.
 */
public abstract class WDProjet implements IWDEnsembleElement {

	private static WDProjet ms_instanceProjet;

	private final List<WDCollProcAndroid> m_collections = new ArrayList<>();
	private final Map<String, WDFenetre> m_fenetres = new LinkedHashMap<>();
	private final List<WDDescRequeteWDR> m_requetes = new ArrayList<>();
	private final Map<String, WDObjet> m_variablesGlobales = new HashMap<>();
	private final Map<String, Integer> m_fichiersAssocies = new HashMap<>();
	private SQLiteDatabase m_base;
	Activity m_activite;

	/** The record buffers of the data files, by name without case or accents. */
	public final Map<String, WDFichierHF> m_fichiers = new ConcurrentHashMap<>();
	/** The running timers: system timers by number, automatic procedures by name. */
	public final Map<Object, Runnable> m_timers = new HashMap<>();
	/** The start of each chrono, in SystemClock.elapsedRealtime() milliseconds. */
	public final Map<Integer, Long> m_chronos = new HashMap<>();
	public final Handler m_handler = new Handler(Looper.getMainLooper());

	protected WDProjet() {
		ms_instanceProjet = this;
	}

	public static WDProjet getInstanceProjet() {
		return ms_instanceProjet;
	}

	// A single language: nothing to choose between
	protected void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean langueSysteme) {
	}

	protected void ajouterCollectionProcedures(WDCollProcAndroid collection) {
		m_collections.add(collection);
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre) {
		m_fenetres.put(nom, fenetre);
	}

	protected void ajouterRequeteWDR(WDDescRequeteWDR requete) {
		m_requetes.add(requete);
	}

	protected void ajouterVariableGlobale(String nom, WDObjet variable) {
		m_variablesGlobales.put(nom, variable);
	}

	protected void ajouterFichierAssocie(String chemin, int idRessource, String options) {
		m_fichiersAssocies.put(chemin, idRessource);
	}

	/** The resource that declarerRessources associates with a file path. */
	public int getIdFichierAssocie(String chemin) {
		return m_fichiersAssocies.get(chemin);
	}

	public List<WDDescRequeteWDR> getRequetes() {
		return m_requetes;
	}

	WDFenetre getPremiereFenetre() {
		return m_fenetres.values().iterator().next();
	}

	public Activity getActivite() {
		return m_activite;
	}

	/** The analysis's database, a SQLite file named after it, opened at the first call. */
	public synchronized SQLiteDatabase getBase() {
		if (m_base == null) m_base = m_activite.openOrCreateDatabase(getNomAnalyse(), Activity.MODE_PRIVATE, null);
		return m_base;
	}

	/** Runs the static method of that name, with as many parameters, of the project's collections. */
	public void executerProcedure(String nom, WDObjet... parametres) {
		for (WDCollProcAndroid collection : m_collections) {
			for (Method methode : collection.getClass().getMethods()) {
				if (!methode.getName().equals(nom) || methode.getParameterCount() != parametres.length) continue;
				try {
					methode.invoke(null, (Object[]) parametres);
					return;
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("Procédure inconnue : " + nom);
	}

	public abstract void trtInitProjet();

	public abstract int getInfoPlateforme(EWDInfoPlateforme info);

	protected abstract void declarerRessources();

	public abstract void initCollections();

	public abstract void terminaisonCollections();

	public abstract String getNomAnalyse();

	public abstract String getPackageRacine();
}
