// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core;

/**
 * A value of the language: a Long, a Double, a Boolean or a String, or nothing.
 * Each type converts what it is given in convertir; this base class keeps values as they come.
 */
public class WDObjet {

	protected Object m_valeur;

	// Converts a value given to setValeur to the type's own form
	protected Object convertir(Object valeur) {
		return valeur;
	}

	public Object getValeur() {
		return m_valeur;
	}

	/** Takes an int, a long, a boolean, a String or another WDObjet. */
	public void setValeur(Object valeur) {
		if (valeur instanceof WDObjet) valeur = ((WDObjet) valeur).getValeur();
		if (valeur instanceof Integer) valeur = ((Integer) valeur).longValue();
		m_valeur = convertir(valeur);
	}

	public String getString() {
		Object valeur = getValeur();
		if (valeur instanceof Double && ((Double) valeur) == Math.rint((Double) valeur)) return String.valueOf(((Double) valeur).longValue());
		return valeur == null ? "" : valeur.toString();
	}

	public double getDouble() {
		Object valeur = getValeur();
		if (valeur instanceof Number) return ((Number) valeur).doubleValue();
		if (valeur instanceof Boolean) return ((Boolean) valeur) ? 1 : 0;
		String s = getString().trim();
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	public long getLong() {
		if (getValeur() instanceof Long) return (Long) getValeur();
		return (long) getDouble();
	}

	public boolean getBoolean() {
		return getDouble() != 0;
	}

	public boolean isNumerique() {
		Object valeur = getValeur();
		return valeur instanceof Number || valeur instanceof Boolean;
	}

	// Wraps a Java value given to an operator
	public static WDObjet valeur(Object o) {
		if (o instanceof WDObjet) return (WDObjet) o;
		WDObjet v = new WDObjet();
		v.setValeur(o);
		return v;
	}

	/** Concatenates when either side is a string, else adds. */
	public WDObjet opPlus(Object o) {
		WDObjet droite = valeur(o);
		if (!isNumerique() || !droite.isNumerique()) return valeur(getString() + droite.getString());
		if (getValeur() instanceof Double || droite.getValeur() instanceof Double) return valeur(getDouble() + droite.getDouble());
		return valeur(getLong() + droite.getLong());
	}

	public WDObjet opDiv(Object o) {
		return valeur(getDouble() / valeur(o).getDouble());
	}

	// Numbers compare as numbers, anything else as strings
	private int comparer(Object o) {
		WDObjet droite = valeur(o);
		if (isNumerique() && droite.isNumerique()) return Double.compare(getDouble(), droite.getDouble());
		return getString().compareTo(droite.getString());
	}

	public boolean opEgal(Object o) {
		return comparer(o) == 0;
	}

	public boolean opSup(Object o) {
		return comparer(o) > 0;
	}

	public boolean opInf(Object o) {
		return comparer(o) < 0;
	}

	public WDObjet getProp(EWDPropriete propriete) {
		throw new UnsupportedOperationException(propriete + " of " + getClass().getSimpleName());
	}

	public void setProp(EWDPropriete propriete, Object valeur) {
		throw new UnsupportedOperationException(propriete + " of " + getClass().getSimpleName());
	}

	public void opIncProp(EWDPropriete propriete, WDObjet increment) {
		throw new UnsupportedOperationException(propriete + " of " + getClass().getSimpleName());
	}

	// A copy of this value, of the same type
	public WDObjet copie() {
		try {
			WDObjet copie = getClass().getDeclaredConstructor().newInstance();
			copie.setValeur(this);
			return copie;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
