/*
 * Runs plain SQL through the injected JdbcTemplate for the ticket-taking step. It looks up a
 * user's object number, assigns a waiting ticket to that user and object, and counts the user's
 * open tickets. getObjectNumberByUserId returns the String that updateQueueTicket takes as
 * objNumber, so the lookup comes before the update.
 */
package com.ci.svam.fileapi.repository;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class QueueRepository {

    private final JdbcTemplate jdbcTemplate;

    public QueueRepository(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    // Get object number by userId
    public String getObjectNumberByUserId(Long userId) {
        // The comma join keeps only users that have a row in queue_object_dls_tab, so a user with
        // no assignment yields no row and the method returns null.
        String sql = """
            SELECT b.object_number_n
            FROM master_users_tab a, queue_object_dls_tab b
            WHERE a.user_id_n = b.user_id_n
              AND a.user_id_n = ?
        """;
        try {
            return jdbcTemplate.queryForObject(sql, String.class, userId);
        } catch (IncorrectResultSizeDataAccessException e) {
            // No row or several rows come back as null; a database error is thrown to the caller.
            return null;
        }
    }

    // Update ticket status/user/object
    public int updateQueueTicket(Long ticketId, Integer newStatus, Long userId, String objNumber) {
        String sql = """
            UPDATE queue_tickets_tab
               SET status_n = ?,
                   user_id_n = ?,
                   object_number_n = ?,
                   ack_datetime_d = NOW(),
                   is_played_n = 1
             WHERE item_id_n = ?
             AND status_n = -1
        """;
        // Binds status, user and object number, then the ticket id for WHERE. The call returns the
        // number of rows changed: 1 when the ticket was still at -1, and 0 when the id is missing
        // or its status has already moved off -1.
        return jdbcTemplate.update(sql, newStatus, userId, objNumber, ticketId);
    }

    // Count current open tickets for userId
    public int countActiveTicketsByUserId(Long userId) {
        String sql = """
            SELECT COUNT(1)
            FROM queue_tickets_tab q
            WHERE q.status_n = 2
              AND q.user_id_n = ?
        """;
        // COUNT always yields exactly one row, so queryForObject does not throw here, and a user
        // with no status 2 tickets gets 0.
        return jdbcTemplate.queryForObject(sql, Integer.class, userId);
    }
}
