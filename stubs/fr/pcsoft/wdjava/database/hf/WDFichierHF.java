// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * A data file, a SQLite table: its record buffer, one item per column typed from the column's declared
 * type, and the current record (its rowid). Values go to SQLite as bound parameters.
 */
public class WDFichierHF {

	private final SQLiteDatabase m_base;
	private final String m_table;
	// the items by name without case or accents, and the columns' own names
	private final Map<String, WDObjet> m_rubriques = new LinkedHashMap<>();
	private final Map<String, String> m_colonnes = new LinkedHashMap<>();
	private List<Long> m_parcours = new ArrayList<>();
	private int m_position;
	private long m_rowid = -1;
	private boolean m_trouve;

	public WDFichierHF(SQLiteDatabase base, String nom) {
		m_base = base;
		String table = null;
		try (Cursor c = base.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
			while (c.moveToNext()) if (WDAPIHF.sansCasseNiAccent(c.getString(0)).equals(nom)) table = c.getString(0);
		}
		if (table == null) throw new IllegalArgumentException("Fichier inconnu : " + nom);
		m_table = table;
		try (Cursor c = base.rawQuery("SELECT name, upper(type) FROM pragma_table_info(?)", new String[] {table})) {
			while (c.moveToNext()) {
				String type = c.getString(1);
				WDObjet rubrique = type.contains("INT") ? new WDEntier8() : type.equals("DATETIME") ? new WDDateHeure()
						: type.equals("DATE") ? new WDDate() : type.equals("TIME") ? new WDHeure() : new WDChaineU();
				m_rubriques.put(WDAPIHF.sansCasseNiAccent(c.getString(0)), rubrique);
				m_colonnes.put(WDAPIHF.sansCasseNiAccent(c.getString(0)), c.getString(0));
			}
		}
	}

	public WDObjet getRubriqueSansCasseNiAccent(String nom) {
		return m_rubriques.get(WDAPIHF.sansCasseNiAccent(nom));
	}

	public boolean isTrouve() {
		return m_trouve;
	}

	// A key is a column, or an index of the file (a composite key); none: rowid order
	private List<String> colonnesCle(String cle) {
		List<String> colonnes = new ArrayList<>();
		if (cle == null) return colonnes;
		String colonne = m_colonnes.get(WDAPIHF.sansCasseNiAccent(cle));
		if (colonne != null) colonnes.add(colonne);
		else try (Cursor c = m_base.rawQuery("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new String[] {cle})) {
			while (c.moveToNext()) colonnes.add(c.getString(0));
		}
		if (colonnes.isEmpty()) throw new IllegalArgumentException("Clé inconnue : " + cle + " de " + m_table);
		return colonnes;
	}

	private String ordre(List<String> colonnes) {
		StringBuilder ordre = new StringBuilder();
		for (String colonne : colonnes) ordre.append('"').append(colonne).append("\", ");
		return ordre.append("rowid").toString();
	}

	// Reads the record of that rowid into the buffer
	private boolean lire(long rowid) {
		try (Cursor c = m_base.rawQuery("SELECT * FROM \"" + m_table + "\" WHERE rowid = ?", new String[] {String.valueOf(rowid)})) {
			m_trouve = c.moveToFirst();
			if (!m_trouve) return false;
			int i = 0;
			for (WDObjet rubrique : m_rubriques.values()) rubrique.setValeur(c.getString(i++));
			m_rowid = rowid;
			return true;
		}
	}

	/** Reads the first record in the order of the key, and sets up browsing in that order. */
	public void lirePremier(String cle) {
		m_parcours = new ArrayList<>();
		try (Cursor c = m_base.rawQuery("SELECT rowid FROM \"" + m_table + "\" ORDER BY " + ordre(colonnesCle(cle)), null)) {
			while (c.moveToNext()) m_parcours.add(c.getLong(0));
		}
		m_position = -1;
		lireSuivant();
	}

	/** Reads the next record of the browse; a record deleted meanwhile is passed over. */
	public void lireSuivant() {
		m_trouve = false;
		while (!m_trouve && ++m_position < m_parcours.size()) lire(m_parcours.get(m_position));
	}

	/** Reads the first record whose key equals the value (a WDSerie for a composite key). */
	public void lireRecherchePremier(String cle, WDObjet valeur) {
		List<String> colonnes = colonnesCle(cle);
		WDObjet[] valeurs = valeur instanceof WDSerie ? ((WDSerie) valeur).getElements() : new WDObjet[] {valeur};
		StringBuilder condition = new StringBuilder("1");
		String[] arguments = new String[valeurs.length];
		for (int i = 0; i < valeurs.length; i++) {
			condition.append(" AND \"").append(colonnes.get(i)).append("\" = ?");
			arguments[i] = valeurs[i].getString();
		}
		try (Cursor c = m_base.rawQuery("SELECT rowid FROM \"" + m_table + "\" WHERE " + condition + " ORDER BY " + ordre(colonnes) + " LIMIT 1", arguments)) {
			m_trouve = c.moveToFirst() && lire(c.getLong(0));
		}
	}

	/** Outside the file: the last read found no record. */
	public boolean isEnDehors() {
		return !m_trouve;
	}

	private ContentValues valeurs() {
		ContentValues valeurs = new ContentValues();
		for (Map.Entry<String, WDObjet> rubrique : m_rubriques.entrySet()) valeurs.put(m_colonnes.get(rubrique.getKey()), rubrique.getValue().getString());
		return valeurs;
	}

	/** Adds the buffer as a new record, which becomes the current one. */
	public boolean ajouter() {
		m_rowid = m_base.insert("\"" + m_table + "\"", null, valeurs());
		return m_rowid != -1;
	}

	/** Writes the buffer over the current record. */
	public boolean modifier() {
		return m_base.update("\"" + m_table + "\"", valeurs(), "rowid = ?", new String[] {String.valueOf(m_rowid)}) == 1;
	}

	/** Deletes the record of that rowid, the current record for 0. */
	public boolean supprimer(long rowid) {
		return m_base.delete("\"" + m_table + "\"", "rowid = ?", new String[] {String.valueOf(rowid == 0 ? m_rowid : rowid)}) == 1;
	}

	public void supprimerTout() {
		m_base.delete("\"" + m_table + "\"", null, null);
	}
}
