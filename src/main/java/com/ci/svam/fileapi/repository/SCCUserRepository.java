/*
 * Spring Data JPA repository offering only the inherited CRUD methods for SCCUserBase, keyed by
 * Long.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.SCCUserBase;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SCCUserRepository extends JpaRepository<SCCUserBase, Long> {
}
