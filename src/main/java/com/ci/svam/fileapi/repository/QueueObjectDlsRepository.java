package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.QueueObjectDls;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface QueueObjectDlsRepository extends JpaRepository<QueueObjectDls, Integer> {

    // Get the object number associated with a specific user ID
    @Query(value = """
	    SELECT b.object_number_n
	    FROM queue_object_dls_tab b
	    JOIN master_users_tab a ON a.user_id_n = b.user_id_n
	    WHERE a.user_id_n = :userId
	    LIMIT 1
	    """, nativeQuery = true)
	Integer findObjectNumberByUserId(@Param("userId") Integer userId);

	/**
	 * Returns an Optional, whereas findObjectNumberByUserId returns null when nothing matches.
	 * Several rows for one user make this throw, while that query keeps just one row.
	 */
	Optional<QueueObjectDls> findByUserId(Integer userId);


    // Find assignment by objectNumber
    Optional<QueueObjectDls> findByObjectNumber(Integer objectNumber);

    // Check if an object number already exists
    boolean existsByObjectNumber(Integer objectNumber);
}
