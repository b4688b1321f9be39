// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application;

/**
 * A collection of global procedures. Its declaration, its termination and each procedure run between
 * the calls below; this stand-in keeps no execution context for them, so they do nothing.
 */
public abstract class WDCollProcAndroid {

	protected abstract String getNomCollection();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected void initDeclarationCollection() {
	}

	protected static void finDeclarationCollection() {
	}

	protected void initTerminaisonCollection() {
	}

	protected static void finTerminaisonCollection() {
	}

	protected void initExecProcGlobale(String nom) {
	}

	protected static void finExecProcGlobale() {
	}
}
