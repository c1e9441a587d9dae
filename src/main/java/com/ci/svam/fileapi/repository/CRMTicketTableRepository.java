package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.CrmTicketTab;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CRMTicketTableRepository extends JpaRepository<CrmTicketTab, Long> {

    // Appeler la fonction SQL pour générer le numéro de ticket
    @Query(value = "SELECT getAccountNumber(:crm)", nativeQuery = true)
    String generateTicketNumber(@Param("crm") String crm);

    // Rechercher un ticket CRM par son numéro
    CrmTicketTab findByTicketNumber(String ticketNumber);
    
    /**
     * Tickets with status -1 are left out, so a number used only by such tickets counts as 0.
     * findByTicketNumber does not apply this filter.
     */
    @Query("SELECT COUNT(t) FROM CrmTicketTab t WHERE t.ticketNumber = :ticketNumber AND t.status <> -1")
    int countValidTicketsByTicketNumber(@Param("ticketNumber") String ticketNumber);
}
