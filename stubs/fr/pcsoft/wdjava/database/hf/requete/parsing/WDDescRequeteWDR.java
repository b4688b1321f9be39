// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.List;

/**
 * A query of the project: its original SQL, which hExecuteRequete runs, and the tree of its clauses,
 * which initArbre builds.
 */
public abstract class WDDescRequeteWDR {

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getCodeSQLOriginal();

	public abstract String getNomLogique();

	/** A node of the tree: a name, an alias, the file it belongs to, and its children. */
	public static class Noeud {
		private String m_nom, m_alias, m_nomFichier, m_aliasFichier;
		private final List<Noeud> m_elements = new ArrayList<>();

		public void setNom(String nom) {
			m_nom = nom;
		}

		public void setAlias(String alias) {
			m_alias = alias;
		}

		public void setNomFichier(String nomFichier) {
			m_nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier) {
			m_aliasFichier = aliasFichier;
		}

		public void ajouterElement(Noeud element) {
			m_elements.add(element);
		}
	}

	/** A whole query, of a type (3: UPDATE), whose children are its clauses. */
	public static class Requete extends Noeud {
		private final int m_type;

		public Requete(int type) {
			m_type = type;
		}

		public void ajouterClause(Noeud clause) {
			ajouterElement(clause);
		}
	}

	public static class Fichier extends Noeud {
	}

	public static class Set extends Noeud {
	}

	public static class Where extends Noeud {
	}

	public static class Rubrique extends Noeud {
	}

	public static class Parametre extends Noeud {
	}

	/** An expression: an operation code, its operator and its text. */
	public static class Expression extends Noeud {
		private final int m_operation;
		private final String m_operateur, m_texte;

		public Expression(int operation, String operateur, String texte) {
			m_operation = operation;
			m_operateur = operateur;
			m_texte = texte;
		}
	}
}
