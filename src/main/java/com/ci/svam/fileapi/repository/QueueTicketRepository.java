/*
 * Spring Data JPA repository for QueueTicket that mixes JPQL with native SQL on queue_tickets_tab.
 * It counts a user's open tickets (status 2) and picks the next waiting ticket (status -1) by
 * lowest item id. It also sets the played flag, counts a service's waiting and open tickets, reads
 * a service's name and code, and lists every open ticket with its service and object. The two
 * update methods carry their own @Transactional, so they open a transaction when the caller has
 * none.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.QueueTicket;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface QueueTicketRepository extends JpaRepository<QueueTicket, Long> {

    // Count how many open tickets this user has
    @Query("SELECT COUNT(q) FROM QueueTicket q WHERE q.status = 2 AND q.userId = :userId")
    int countActiveTicketsByUser(@Param("userId") Integer userId);
    
 /**
  * Joins tickets to the user's queue_object_dls_tab rows by service id, so it returns the lowest
  * waiting item id among the services assigned to that user. If the user has several assignments
  * the join can repeat a ticket, but LIMIT 1 still returns one row, and the result is empty when
  * nothing is waiting.
  */
 @Query(value = """
	    SELECT q.*
	    FROM queue_tickets_tab q
	    JOIN queue_object_dls_tab b ON q.service_id_n = b.service_id_n
	    JOIN master_users_tab a ON a.user_id_n = b.user_id_n
	    WHERE b.user_id_n = :userId
	      AND q.status_n = -1
	    ORDER BY q.item_id_n ASC
	    LIMIT 1
	    """, nativeQuery = true)
	Optional<QueueTicket> findNextTicketForUserService(@Param("userId") Integer userId);

	// Finds the oldest waiting ticket of any service using a native query; the userId parameter is
	// not used. The next-ticket path uses findNextTicketForUserService.
    @Query(value = """
            SELECT q.*
            FROM queue_tickets_tab q
            WHERE q.status_n = -1
            ORDER BY q.item_id_n ASC
            LIMIT 1
            """, nativeQuery = true)
    Optional<QueueTicket> findNextTicketForUser(@Param("userId") Integer userId);



    /**
     * Sets isPlayed to any given value and returns the rows updated, which is 0 when no ticket has
     * that id.
     */
    @Transactional
    @Modifying
    @Query("UPDATE QueueTicket q SET q.isPlayed = :newStatus WHERE q.id = :itemId")
    int updateIsPlayedStatus(@Param("itemId") Long itemId, @Param("newStatus") Integer newStatus);

    /**
     * Counts a service's tickets in both status -1 and status 2; for example, three waiting
     * tickets and one open ticket give 4.
     */
    @Query(value = "SELECT COUNT(1) FROM queue_tickets_tab WHERE service_id_n = :serviceId AND status_n IN (-1, 2)", nativeQuery = true)
    Integer countCurrentRankByServiceId(@Param("serviceId") Integer serviceId);

    /**
     * Returns null when no service row has this id.
     */
    @Query(value = "SELECT service_name_v FROM queue_services_tab WHERE service_id_n = :serviceId", nativeQuery = true)
    String findServiceNameById(@Param("serviceId") Integer serviceId);

    /**
     * Uppercases the stored code, so a stored value of abc comes back as ABC, and returns null
     * when the service is missing.
     */
    @Query(value = "SELECT UPPER(service_code_v) FROM queue_services_tab WHERE service_id_n = :serviceId", nativeQuery = true)
    String findServiceCodeById(@Param("serviceId") Integer serviceId);
    

    /**
     * Lists open tickets for all users, one map per row keyed by the column aliases, with the
     * creation time formatted as text such as 05/03/2024 14:07:09. The inner joins drop any open
     * ticket whose user has no object assignment or whose object or service row is missing, and
     * DISTINCT collapses the duplicate rows the joins can produce.
     */
    @Query(value = """
            SELECT DISTINCT q.item_id_n as itemId,
                   DATE_FORMAT(q.creation_datetime_d, '%d/%m/%Y %H:%i:%s') as eventDateTime,
                   q.ticket_number_n as ticketNumber,
                   q.is_played_n as isPlayed,
                   p.object_name_v as objectName,
                   s.object_number_n as objectNumber,
                   q.service_id_n as serviceId,
                   q.rank_id_n as rankId,
                   t.service_code_v as serviceCode
            FROM queue_tickets_tab q
            JOIN master_users_tab r ON q.user_id_n = r.user_id_n
            JOIN queue_object_dls_tab s ON s.user_id_n = q.user_id_n
            JOIN queue_objects_tab p ON s.object_id_n = p.object_id_n
            JOIN queue_services_tab t ON q.service_id_n = t.service_id_n
            WHERE q.status_n = 2
            ORDER BY q.item_id_n
            """, nativeQuery = true)
    List<Map<String, Object>> findOpenTickets();
    
    /**
     * Always resets is_played_n to 0; being void, it gives no sign when no row matched the id.
     */
    @Modifying
	@Transactional
	@Query(value = "UPDATE queue_tickets_tab SET is_played_n = 0 WHERE item_id_n = :itemId", nativeQuery = true)
	void updateTicketPlayed(@Param("itemId") Integer itemId);

}
