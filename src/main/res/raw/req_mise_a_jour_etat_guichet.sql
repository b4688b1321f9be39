UPDATE guichets SET operation_en_cours = {nouvel_etat_du_guichet#0}, IDagent = {identifiant_de_lagent#1}, adresse_ip = {adresse_ip#2} WHERE guichets.numero_guichet = {numéro_du_guichet#3}
