/*
 * Spring Data JPA repository for MasterMotifsTab with Long keys; findByMotifId derives a query on
 * motifId and returns all matches, or an empty list.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.MasterMotifsTab;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MasterMotifRepository extends JpaRepository<MasterMotifsTab, Long> {
    List<MasterMotifsTab> findByMotifId(Long motifId);
}
