/*
 * Spring Data JPA repository for QueueObject with Long keys; findByObjectId derives a query on
 * objectId and returns all matches, or an empty list.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.QueueObject;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface QueueObjectRepository extends JpaRepository<QueueObject, Long> {
    List<QueueObject> findByObjectId(Long objectId);
}
