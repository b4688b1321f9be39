package com.dorvito.Q8_tablet.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Gestionnaire de la requête 'REQ_mise_a_jour_etat_guichet'
**/
@SuppressWarnings("all")
public class GWDRREQ_mise_a_jour_etat_guichet
	extends WDDescRequeteWDR
{

	// Construction de toute la description de la requête
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
		// Builds the same statement as getCodeSQLOriginal: one table, three SET assignments, then
		// one WHERE test.
		WDDescRequeteWDR.Requete update;
		WDDescRequeteWDR.Set set;
		WDDescRequeteWDR.Where where;
		WDDescRequeteWDR.Expression expression;
		WDDescRequeteWDR.Fichier fichier;
		WDDescRequeteWDR.Rubrique rubrique;
		WDDescRequeteWDR.Parametre parametre;

		// Requête de mise à jour (UPDATE)
		update = new WDDescRequeteWDR.Requete(3);

		// Fichier mis à jour
		fichier = new WDDescRequeteWDR.Fichier();
		fichier.setNom("guichets");
		fichier.setAlias("guichets");
		update.ajouterClause(fichier);

		// SET
		set = new WDDescRequeteWDR.Set();
		// operation_en_cours = {nouvel_etat_du_guichet}
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("guichets.operation_en_cours");
		rubrique.setAlias("operation_en_cours");
		rubrique.setNomFichier("guichets");
		rubrique.setAliasFichier("guichets");
		parametre = new WDDescRequeteWDR.Parametre();
		parametre.setNom("nouvel_etat_du_guichet");
		// Each assignment is added as the field followed by its parameter. All three pairs keep
		// that order.
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);

		// IDagent = {identifiant_de_lagent}
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("guichets.IDagent");
		rubrique.setAlias("IDagent");
		rubrique.setNomFichier("guichets");
		rubrique.setAliasFichier("guichets");
		parametre = new WDDescRequeteWDR.Parametre();
		parametre.setNom("identifiant_de_lagent");
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);

		// adresse_ip = {adresse_ip}
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("guichets.adresse_ip");
		rubrique.setAlias("adresse_ip");
		rubrique.setNomFichier("guichets");
		rubrique.setAliasFichier("guichets");
		parametre = new WDDescRequeteWDR.Parametre();
		parametre.setNom("adresse_ip");
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);

		// Clauses go onto update in the order table, SET, WHERE.
		update.ajouterClause(set);

		// WHERE
		where = new WDDescRequeteWDR.Where();
		// (guichets.numero_guichet = {numéro_du_guichet})
		expression = new WDDescRequeteWDR.Expression(9, "=", "guichets.numero_guichet = {numéro_du_guichet}");
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("guichets.numero_guichet");
		rubrique.setAlias("numero_guichet");
		rubrique.setNomFichier("guichets");
		rubrique.setAliasFichier("guichets");
		expression.ajouterElement(rubrique);
		parametre = new WDDescRequeteWDR.Parametre();
		// This name contains an accented é, spelled exactly as in getCodeSQLOriginal. The two must
		// stay identical.
		parametre.setNom("numéro_du_guichet");
		expression.ajouterElement(parametre);
		where.ajouterElement(expression);

		update.ajouterClause(where);

		return update;

	}

	// Code SQL d'origine de la requête
	public String getCodeSQLOriginal() {
		// The #0 to #3 suffixes follow the order in which initArbre adds the parameters: three SET
		// values, then the WHERE value.
		return "UPDATE \r\nguichets\r\nSET\r\noperation_en_cours = {nouvel_etat_du_guichet#0},\t\r\nIDagent = {identifiant_de_lagent#1},\t\r\nadresse_ip = {adresse_ip#2}\r\nWHERE \r\nguichets.numero_guichet = {numéro_du_guichet#3}";
	}

	// Nom WLangage de la requête
	public String getNomLogique() {
		return "REQ_mise_a_jour_etat_guichet";
	}

	// Nom du fichier Ressource de la requête
	public String getNomFichierWDR() {
		// Same name as the R.raw resource returned by getIdWDR.
		return "req_mise_a_jour_etat_guichet";
	}

	// Identifiant de la ressource contenant la description de la requête
	public int getIdWDR() {
		return com.dorvito.Q8_tablet.R.raw.req_mise_a_jour_etat_guichet;
	}

	/**
	 * Retourne le nom de la table par rapport à son index.<br>
	 * @param indice index du fichier
	 * @return  nom de la table, <code>null</code> si l'index est inconnu
	 */
	public String getNomFichier(int indice) {
		String nom;
		switch (indice) {
			// The statement uses a single table, so only index 0 resolves. Any other index,
			// negative ones included, returns null.
			case 0: nom = "guichets"; break;
			default: nom = null;
		}
		return nom;
	}

	/**
	 * Retourne l'alias de la table par rapport à son index.<br>
	 * @param indice index du fichier
	 * @return alias de la table, <code>null</code> si l'index est inconnu
	 */
	public String getAliasFichier(int indice) {
		String alias;
		switch (indice) {
			// The alias is the table name itself, matching the alias set in initArbre.
			case 0: alias = "guichets"; break;

			default: alias = null;
		}
		return alias;
	}

}
