/*
 * Spring Data JPA repository offering only the inherited CRUD operations for DetailRole, keyed by
 * Long.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.DetailRole;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DetailRoleRepository extends JpaRepository<DetailRole, Long> {}
