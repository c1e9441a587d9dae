/*
 * Spring Data JPA repository offering only the inherited CRUD operations for ScrollText, keyed by
 * Long.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.ScrollText;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ScrollTextRepository extends JpaRepository<ScrollText, Long> {
}
