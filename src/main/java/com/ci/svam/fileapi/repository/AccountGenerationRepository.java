package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.AccountGeneration;

import java.time.LocalDate;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Daily counter per application in accountGenerationv2. getNextSequence returns null when no row
 * matches the date, and resetSequence sets seqno to 0 and stores the new date. For example, seqno
 * 41 reads back as 42, which only persists once updateSequence writes it. Both updates match on
 * application_id alone, not on the date.
 */
@Repository
public interface AccountGenerationRepository extends JpaRepository<AccountGeneration, String> {

    /**
     * Check if a sequence exists for the application and current date.
     */
    @Query(value = "SELECT COUNT(1) FROM accountGenerationv2 WHERE application_id = :appName AND last_date_d = :curDate",
           nativeQuery = true)
    Integer countByApplicationAndDate(@Param("appName") String appName, @Param("curDate") LocalDate curDate);

    /**
     * Get next sequence value (seqno + 1) for the application and current date.
     */
    @Query(value = "SELECT seqno + 1 FROM accountGenerationv2 WHERE application_id = :appName AND last_date_d = :curDate",
           nativeQuery = true)
    Integer getNextSequence(@Param("appName") String appName, @Param("curDate") LocalDate curDate);

    /**
     * Reset sequence to 0 and update date (for new day).
     */
    @Transactional
    @Modifying
    @Query(value = "UPDATE accountGenerationv2 SET seqno = 0, last_date_d = :curDate WHERE application_id = :appName",
           nativeQuery = true)
    void resetSequence(@Param("appName") String appName, @Param("curDate") LocalDate curDate);

    /**
     * Update the sequence number for the given application.
     */
    @Transactional
    @Modifying
    @Query(value = "UPDATE accountGenerationv2 SET seqno = :seqno WHERE application_id = :appName",
           nativeQuery = true)
    void updateSequence(@Param("appName") String appName, @Param("seqno") Integer seqno);
}
