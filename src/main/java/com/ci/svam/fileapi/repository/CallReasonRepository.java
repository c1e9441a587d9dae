/*
 * Spring Data JPA repository over QueueService with Long keys; findByServiceId derives its query
 * from the serviceId property and returns every match, or an empty list.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.QueueService;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CallReasonRepository extends JpaRepository<QueueService, Long> {
    List<QueueService> findByServiceId(Long serviceId);
}
