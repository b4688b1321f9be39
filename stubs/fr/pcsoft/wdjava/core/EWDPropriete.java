// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core;

/** The properties that the project reads and writes. */
public enum EWDPropriete {
	PROP_VISIBLE, PROP_LIBELLE, PROP_ETAT, PROP_PLAN,
	PROP_PARTIEDATE, PROP_PARTIEHEURE, PROP_HEURE, PROP_SECONDE
}
